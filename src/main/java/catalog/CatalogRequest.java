/*
 * Fetches the category list for a given code and passes it to the inherited listener as
 * CatalogData items. requestCatalog builds a CatlistCommand whose only parameter is the code. It
 * attaches a callback that either maps a successful body through CatalogMapper or forwards the
 * failure message and status, then runs the command. Each call builds a new command. If no
 * listener is set when the callback fires, the result is dropped.
 */
package catalog;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.manage.CatlistResult;
import com.belsabex.android.data.CatalogData;

import app.command.CatlistCommand;

import java.util.List;

import retrofit2.Response;

public class CatalogRequest extends BaseHttpRequest<List<CatalogData>> {
    private Context context;

    public CatalogRequest(Context context) {
        this.context = context;
    }

    // 封装参数
    private RequestParams buildParams(String code) {
        RequestParams params = new RequestParams();
        params.putParams("code", code);
        return params;
    }

    private HttpCommand buildCommand(String code){
        HttpCommand httpCommand = new CatlistCommand(context, buildParams(code));
        httpCommand.setCallback(new BaseCallback<CatlistResult>() {
            @Override
            public void onFailed(String message, int status) {
                if (mListener != null) {
                    mListener.onFailed(message, status);
                }
            }

            @Override
            public void onSuccess(Response<CatlistResult> response) {
                if (mListener != null) {
                    // The response body goes to the mapper as is, and the mapped list is what
                    // listeners receive.
                    mListener.onSuccess(new CatalogMapper(response.body()).toCatalogDataList());
                }
            }
        });
        return httpCommand;
    }

    public void requestCatalog(String code) {
        this.buildCommand(code).execute();
    }
}
