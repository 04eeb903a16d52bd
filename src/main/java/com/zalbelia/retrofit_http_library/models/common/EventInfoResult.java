/*
 * Gson model of one message under data, inside BaseHttpResult's code/msg envelope.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/getEventInfo: one message.
 */
@Data
public class EventInfoResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The message.
     */
    @Data
    public static class DataBean {
        private String id;
        private String title;
        private String time;
        private String content;
        /**
         * Typed as the list's fieldExt, so a message's detail and a pushed message share one
         * target shape.
         */
        private EventListResult.DataBean.fieldExt field_ext;
    }
}
