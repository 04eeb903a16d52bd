package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.Map;

import lombok.Data;

/**
 * Answer of youshang/youshangTypeList: data maps each supplier type id to its title.
 */
@Data
public class YoushangTypeListResult extends BaseHttpResult {
    private Map data;
}
