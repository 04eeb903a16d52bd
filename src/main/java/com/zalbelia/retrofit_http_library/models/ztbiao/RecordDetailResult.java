package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/getRecordNotice: a change notice of a tender.
 */
@Data
public class RecordDetailResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private TenderDataBean tenderData;
        private NoticeDataBean noticeData;
        private List<RecordDataBean> recordData;

        /**
         * The tender.
         */
        @Data
        public static class TenderDataBean {
            private String tender_name;
        }

        /**
         * The notice.
         */
        @Data
        public static class NoticeDataBean {
            private String title;
            private String time;
            private String content;
            private List<FileBean> file;

            /**
             * An attached file.
             */
            @Data
            public static class FileBean {
                private String name;
                private String url;
            }
        }

        /**
         * One changed item: its old and new value.
         */
        @Data
        public static class RecordDataBean {
            private String title;
            private String old;
            /**
             * From the JSON key "new", a Java keyword.
             */
            @SerializedName("new")
            private String newX;
        }
    }
}
