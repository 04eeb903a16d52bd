/*
 * Sends a request with a JSON body through the client from ApplyRetrofitClient. getParams writes a
 * version entry into the parent params, then renders the child params into JSON-style text that
 * goes only to HttpLog. getBody sends the text of the params' JSON object. As a result, only
 * values stored with putJson reach the server, while the version entry and the child params stay
 * out of the body.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.retrofit_client.ApplyRetrofitClient;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class BaseHttpCmdApply extends BaseHttpCmd {
    public BaseHttpCmdApply(Context context, RequestParams params) {
        super(context, params);
        // Serializes the params with Gson only so that the text can be handed to HttpLog.
        HttpLog.resultJson(new Gson().toJson(params));
    }

    /**
     * Builds text such as {"a":[1],"b":"x"}. JSONArray and JSONObject values go in unquoted
     * through toString, and any other value is quoted from its string form. With no child params
     * nothing is built, which also keeps deleteCharAt from running on an empty builder.
     */
    protected void configureExtraParams(RequestParams params) {
        if (params.getChildParams().size() > 0) {
            StringBuilder json = new StringBuilder();
            for (Map.Entry entry : params.getChildParams().entrySet()) {
                if (entry.getValue() instanceof JSONArray) {
                    json.append("\"" + ((String) entry.getKey()) + "\"");
                    json.append(":");
                    json.append(entry.getValue().toString());
                    json.append(",");
                } else if (entry.getValue() instanceof JSONObject) {
                    json.append("\"" + ((String) entry.getKey()) + "\"");
                    json.append(":");
                    json.append(entry.getValue().toString());
                    json.append(",");
                } else {
                    json.append("\"" + ((String) entry.getKey()) + "\"");
                    json.append(":");
                    json.append("\"" + entry.getValue() + "\"");
                    json.append(",");
                }
            }
            // Removes the comma left after the last entry before wrapping the text in braces.
            HttpLog.resultJson("{" + json.deleteCharAt(json.length() - 1) + "}");
        }
    }

    public RequestBody getBody() {
        // Goes through getParams(), so each getBody call rewrites the version entry to V1 and logs
        // the child params again.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getParams().getJson());
    }

    public RequestParams getParams() {
        if (this.params == null) {
            this.params = new RequestParams();
        }
        // Puts into a map, so this overwrites any version set earlier, for example by
        // getParams(String), with V1.
        this.params.add(KEY_VERSION, "V1");
        configureExtraParams(this.params);
        return this.params;
    }

    public Retrofit getRetrofit(Context context) {
        // Overrides the default from HttpCommand, so execute in BaseHttpCmd enqueues calls on this
        // client.
        return ApplyRetrofitClient.getRetrofit(context);
    }

    public RequestParams getParams(String version) {
        if (this.params == null) {
            this.params = new RequestParams();
        }
        // Same as getParams() but with the caller's version; a later getBody still calls
        // getParams(), which sets it back to V1.
        this.params.add(KEY_VERSION, version);
        configureExtraParams(this.params);
        return this.params;
    }
}
