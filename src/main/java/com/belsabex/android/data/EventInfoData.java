package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.EventListResult;

import lombok.Data;

/**
 * One message's detail as the message screen shows it.
 */
@Data
public class EventInfoData {
    private String id;
    private String title;
    private String time;
    private String content;
    private EventListResult.DataBean.fieldExt field_ext;
}
