/*
 * Response message read from JSON, exposing its id, route and nested res_data object; the string
 * constructor parses the text and delegates to the Json constructor.
 */
package com.base.core.im;

import com.dalvenix.core.util.Json;

public class IMMsgBean {

    /* Returned message id */
    public int id;
    /* Route of request */
    public String route;
    /* Return data of callback */
    public Json resData;

    public IMMsgBean(String res_data) {
        this(Json.parse(res_data));
    }

    public int getId() {
        return id;
    }

    public Json getResData() {
        return resData;
    }

    public String getRoute() {
        return route;
    }

    public IMMsgBean(Json res_data) {
        // res_data is dereferenced directly, so a null argument throws a NullPointerException.
        this.id = res_data.num(IMKey.id);
        this.route = res_data.str(IMKey.route);
        this.resData = res_data.json_ok(IMKey.res_data);
    }
}
