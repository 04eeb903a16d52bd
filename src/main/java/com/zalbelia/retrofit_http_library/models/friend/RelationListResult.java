/*
 * Response model carrying data as a raw Map with no type parameters, so entries need casting.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.Map;

import lombok.Data;

@Data
public class RelationListResult extends BaseHttpResult {

    private Map data;
}
