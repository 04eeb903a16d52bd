package com.zalbelia.retrofit_http_library.base;

import lombok.Data;

/**
 * The envelope every answer carries: code 2000 is success, any other code a failure with msg.
 */
@Data
public class BaseHttpResult {
    private int code;
    private String msg;
}
