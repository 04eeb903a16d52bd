package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of contract/authStepApp; only code and msg are read.
 */
@Data
public class AuthStepAppResult extends BaseHttpResult {
}
