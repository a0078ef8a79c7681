/*
 * Payload of getReportLog, holding ReportLogInfo entries under alist; the list starts empty, so it
 * is not null before a set.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.ArrayList;
import java.util.List;

public class ReportLogResponse {

    private List<ReportLogInfo> alist = new ArrayList<>();

    public List<ReportLogInfo> getAlist() {
        return alist;
    }

    public void setAlist(List<ReportLogInfo> alist) {
        this.alist = alist;
    }
}
