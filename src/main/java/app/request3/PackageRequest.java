/*
 * Subscribes the current company to a package and reports the raw response through the listener
 * from BaseHttpRequest. fetch builds parameters, wraps them in a SubscribePackageCommand with a
 * callback and executes it.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

import app.session.UserPrefsStore;
import tender.request.SubscribePackageCommand;

public class PackageRequest extends BaseHttpRequest<Object> {

    private Context context;

    public PackageRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String package_id) {
        RequestParams params = new RequestParams();
        params.add("package_id", package_id);
        // The company id is read from UserPrefsStore at build time, so it reflects the stored
        // value when fetch is called.
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        return params;
    }

    private HttpCommand buildCommand(String package_id) {

        HttpCommand cmd = new SubscribePackageCommand(context, buildParams(package_id));

        // The callback is raw, and success passes the whole Response to the listener without
        // mapping.
        cmd.setCallback(new BaseCallback() {
            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                if (mListener != null) {
                    mListener.onFailed(errMsg, errCode);
                }
            }
        });

        return cmd;
    }

    /**
     * Each call sends a new subscribe request.
     */
    public void fetch(String package_id) {
        buildCommand(package_id).execute();
    }
}
