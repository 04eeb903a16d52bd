package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of common/getEventList: the user's messages.
 */
@Data
public class EventListResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The unread count and one page of messages.
     */
    @Data
    public static class DataBean {
        private int unread;
        private List<MsgInfo> list;

        /**
         * One message of the list.
         */
        @Data
        public static class MsgInfo {
            private String id;
            private String title;
            private String time;
            private String content;
            private String read;
        }

        /**
         * What a message opens: a pushed message's ext JSON, and field_ext of a message's detail.
         */
        @Data
        public static class fieldExt {
            private String type;
            private String bid_type;
            private String url;
            private String desc;
            /**
             * JSON text with bid_type, type and desc, read when type is empty.
             */
            private String scalar;
            private String update_time;
        }
    }
}
