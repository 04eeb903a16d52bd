/*
 * Response model whose data field is a raw Map; its keys and values come back as Object.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.Map;

import lombok.Data;

@Data
public class StatusListResult extends BaseHttpResult {

    private Map data;
}
