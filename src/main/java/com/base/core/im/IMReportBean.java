/*
 * Response message whose res_data is further split into a ReportData holding errno, errmsg,
 * errdata and data; both constructors let the parent parse first, then build ReportData from the
 * resulting resData.
 */
package com.base.core.im;

import com.dalvenix.core.util.Json;

public class IMReportBean extends IMMsgBean {

    private ReportData reportData;

    public IMReportBean(String res_data) {
        super(res_data);
        reportData = new ReportData(this.resData);
    }

    public IMReportBean(Json json) {
        super(json);
        reportData = new ReportData(resData);
    }

    public ReportData getReportData() {
        return reportData;
    }

    public class ReportData {

        public Json data;
        public int errno;
        public String errmsg;
        public Json errdata;

        public ReportData(Json json) {
            // With no res_data, errno stays 0 and the other three fields stay null.
            if (json == null) {
                return;
            }

            this.errno = json.num(IMKey.errno);
            this.errmsg = json.str(IMKey.errmsg);
            this.errdata = json.json_ok(IMKey.errdata);
            this.data = json.json_ok(IMKey.data);
        }
    }
}
