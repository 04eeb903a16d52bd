package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/getRecordList: the change notices of a tender.
 */
@Data
public class RecordListResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * One change notice.
     */
    @Data
    public static class DataBean {
        private String notice_id;
        private String tender_id;
        private String tender_name;
        private String title;
        private String time;
    }
}
