/*
 * Keeps the access token, contract token, version text and a network flag in a private
 * SharedPreferences file named http_config. One process-wide instance, built from the first
 * context passed in, serves every caller. Each setter and each clear writes through the one shared
 * editor and commits synchronously.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;
import android.content.SharedPreferences;

public class HttpConfig {
    private static final String KEY_NETSTATUS = "network";
    /**
     * Created on the first getInstance call; later calls return it and ignore the context they
     * pass.
     */
    private static HttpConfig mInstance;
    private final String SP_KEY_CONTRACT_TOKEN = "contract.token";
    private final String SP_KEY_TOKEN = "user.token";
    private final String SP_KEY_VERSION = "version";
    private SharedPreferences.Editor mEditor;
    private SharedPreferences sp;

    private HttpConfig(Context context) {
        // One editor is reused for every write.
        this.sp = context.getSharedPreferences("http_config", Context.MODE_PRIVATE);
        this.mEditor = this.sp.edit();
    }

    public static HttpConfig getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HttpConfig(context);
        }
        return mInstance;
    }

    public void clearAccessToken() {
        this.mEditor.remove(SP_KEY_TOKEN);
        // commit writes to disk before returning, so a following getAccessToken already sees the
        // empty default.
        this.mEditor.commit();
    }

    public void clearContractAccessToken() {
        this.mEditor.remove(SP_KEY_CONTRACT_TOKEN);
        this.mEditor.commit();
    }

    public String getAccessToken() {
        // Returns an empty string when no token was ever stored or after clearAccessToken.
        return this.sp.getString(SP_KEY_TOKEN, "");
    }

    public String getContractToken() {
        // Empty string when none is stored or after clearContractAccessToken.
        return this.sp.getString(SP_KEY_CONTRACT_TOKEN, "");
    }

    public boolean getNetStatus() {
        // Defaults to true when the flag has never been written.
        return this.sp.getBoolean(KEY_NETSTATUS, true);
    }

    public String getVersion() {
        // Empty string until setVersion has stored a value.
        return this.sp.getString(SP_KEY_VERSION, "");
    }

    public void setAccessToken(String value) {
        // putString and commit on the shared editor, so the value is on disk when this returns.
        this.mEditor.putString(SP_KEY_TOKEN, value).commit();
    }

    public void setContractToken(String contractToken) {
        this.mEditor.putString(SP_KEY_CONTRACT_TOKEN, contractToken).commit();
    }

    public void setNetStatus(boolean value) {
        this.mEditor.putBoolean(KEY_NETSTATUS, value).commit();
    }

    public void setVersion(String version) {
        this.mEditor.putString(SP_KEY_VERSION, version).commit();
    }
}
