package com.zalbelia.retrofit_http_library.base;

import lombok.Data;

/**
 * An envelope whose text is named message instead of msg; read by CommonCallback.
 */
@Data
public class CommonBaseHttpResult {
    private int code;
    private String message;
}
