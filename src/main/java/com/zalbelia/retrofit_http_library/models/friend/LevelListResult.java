/*
 * Response model whose data is a raw, untyped Map, so callers cast its entries themselves.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.Map;

import lombok.Data;

@Data
public class LevelListResult extends BaseHttpResult {

    private Map data;
}
