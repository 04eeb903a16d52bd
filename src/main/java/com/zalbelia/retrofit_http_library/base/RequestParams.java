/*
 * Collects request values in three separate stores. parentParams holds string pairs from add,
 * childParams holds arbitrary values from putParams, and putJson fills a JSONObject whose text
 * getJson returns. The getters return the maps themselves, so a caller's changes show up in later
 * reads and in the command classes that use them.
 */
package com.zalbelia.retrofit_http_library.base;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    private Map<String, Object> childParams = new HashMap();
    private JSONObject jsonObject = new JSONObject();
    private Map<String, String> parentParams = new HashMap();

    public void add(String field, String value) {
        // Putting a key that is already present replaces its value, as the version entry relies
        // on.
        this.parentParams.put(field, value);
    }

    public Map<String, Object> getChildParams() {
        return this.childParams;
    }

    public String getJson() {
        // Returns {} when nothing has been put with putJson.
        return this.jsonObject.toString();
    }

    public Map<String, String> getParentParams() {
        return this.parentParams;
    }

    public void putJson(String field, Object value) {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
        try {
            // org.json rejects a null name or a non-finite number; the error is printed and the
            // field is skipped. A null value removes the field.
            this.jsonObject.put(field, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putParams(String field, Object value) {
        this.childParams.put(field, value);
    }
}
