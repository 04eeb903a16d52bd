/*
 * Runs one Retrofit request as a command. execute takes the Retrofit instance from getRetrofit,
 * asks getCall for the call, and enqueues it with the callback stored through
 * HttpCommand.setCallback. The enqueued call is kept so that cancel can stop it later.
 * getApiService reads the retrofit field, so it works only after execute, or some other code, has
 * set that field.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import app.remote.ApiService;

import retrofit2.Call;

/**
 * The base getCall returns null, so execute needs a subclass that overrides getCall; cancel does
 * nothing until execute has enqueued a call.
 */
public class BaseHttpCmd extends HttpCommand {
    protected ApiService apiService;
    protected Context context;
    protected RequestParams params;
    /**
     * Set by execute, and replaced by each later execute, so cancel only reaches the most recent
     * call.
     */
    private Call<?> enqueuedCall;

    public BaseHttpCmd(Context context, RequestParams params) {
        this.context = context;
        this.params = params;
    }

    public void cancel() {
        if (this.enqueuedCall != null) {
            this.enqueuedCall.cancel();
        }
    }

    public void execute() {
        // Set before getCall, so a getCall that goes through getApiService finds a Retrofit
        // instance to create the service from.
        this.retrofit = getRetrofit(this.context);
        this.enqueuedCall = getCall();
        // Responses and failures are delivered asynchronously to whatever callback setCallback
        // stored.
        this.enqueuedCall.enqueue(this.mCallback);
    }

    public ApiService getApiService() {
        // Creates a new service proxy on every call and overwrites the field; retrofit is null
        // until execute or another assignment sets it.
        this.apiService = this.retrofit.create(ApiService.class);
        return this.apiService;
    }

    public RequestParams getParams() {
        if (this.params == null) {
            this.params = new RequestParams();
        }
        return this.params;
    }

    /**
     * Same as the two-argument constructor, plus the verification flag kept in HttpCommand.
     */
    public BaseHttpCmd(Context context, RequestParams params, boolean needVerify) {
        this.context = context;
        this.params = params;
        setNeedVerify(needVerify);
    }

    /**
     * The version argument is not used here; the subclasses' overrides store it under KEY_VERSION.
     */
    public RequestParams getParams(String version) {
        if (this.params == null) {
            this.params = new RequestParams();
        }
        return this.params;
    }

    protected Call<?> getCall() {
        return null;
    }
}
