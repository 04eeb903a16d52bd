package com.zalbelia.retrofit_http_library.base;

/**
 * Base of the request classes: a subclass builds a command, runs it and hands the converted
 * result or the failure to the listener set here.
 */
public class BaseHttpRequest<T> {
    protected IRequestListener<T> mListener;

    public void setListener(IRequestListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * Receives the converted data, or the failure message with the server's or the callback's code.
     */
    public interface IRequestListener<T> {
        void onSuccess(T data);

        void onFailed(String msg, int code);
    }
}
