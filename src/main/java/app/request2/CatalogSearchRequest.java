/*
 * Runs a catalog search for one key string: send builds a single key parameter, wraps it in a
 * CatalogSearchCmd with the stored Context and executes it. A success body is turned into a list
 * of CatalogData by CatalogConverter and given to the listener; a failure passes the message and
 * HTTP code through unchanged.
 */
package app.request2;

import android.content.Context;

import app.command.CatalogSearchCmd;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.CatalogSearchResult;
import com.belsabex.android.data.CatalogData;

import java.util.List;

import retrofit2.Response;

public class CatalogSearchRequest extends BaseHttpRequest<List<CatalogData>> {
    private Context context;

    public CatalogSearchRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String key) {
        RequestParams params = new RequestParams();
        // The key is added as given, with no trimming or empty check here.
        params.add("key", key);
        return params;
    }

    private HttpCommand createCommand(String key) {
        RequestParams params = buildParams(key);
        HttpCommand httpCommand = new CatalogSearchCmd(context, params);
        httpCommand.setCallback(new BaseCallback<CatalogSearchResult>() {
            @Override
            public void onSuccess(Response<CatalogSearchResult> response) {
                // With no listener set the result is dropped; the listener can receive null when
                // the body or its data is missing.
                if (mListener != null) {
                    mListener.onSuccess(new CatalogConverter(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int httpCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, httpCode);
                }
            }
        });
        return httpCommand;
    }

    public void send(String key) {
        createCommand(key).execute();
    }
}
