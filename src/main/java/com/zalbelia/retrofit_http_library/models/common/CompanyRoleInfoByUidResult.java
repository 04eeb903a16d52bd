package com.zalbelia.retrofit_http_library.models.common;

import com.google.gson.JsonObject;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of user/getCompanyRoleInfoByUid. data maps any key to an object with company_id, role_id
 * and is_buyer; the converter reads it through its JSON text, so it stays a JsonObject.
 */
@Data
public class CompanyRoleInfoByUidResult extends BaseHttpResult {
    private JsonObject data;
}
