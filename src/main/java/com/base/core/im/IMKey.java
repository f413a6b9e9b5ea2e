package com.base.core.im;

/**
 * IM request key definition.
 */
@SuppressWarnings("WeakerAccess")
public interface IMKey {

    /****************Request Response Data Definition Start***************/
    /* Request Response Data Definition */
    String route = "route";
    /**
     * Field names used in request and response JSON; renaming a value changes the wire format, not
     * only the constant.
     */
    String data = "data";
    String req_data = "req_data";
    String res_data = "res_data";
    String content = "content";
    String custom = "custom";
    String errdata = "errdata";
    String uid = "uid";
    String hasAdmission = "hasAdmission";
    String id = "id";
    String roomId = "roomId";
    String errmsg = "errmsg";
    String errno = "errno";
    String member = "member";
    /****************Request Response Data Definition End***************/
}
