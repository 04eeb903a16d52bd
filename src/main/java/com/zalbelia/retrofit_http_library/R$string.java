/*
 * Holds the generated integer resource ID for the app_name string.
 */
package com.zalbelia.retrofit_http_library;

public final class R$string {
    public static final int app_name = 2131755061;

    private R$string() {
    }
}
