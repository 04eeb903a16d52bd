/*
 * Submits contact details for a tender (contact person, phone, day and address) and reports the
 * raw response or the failure to the listener. Each call builds a new command with five string
 * parameters.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;
import app.stats.TenderContactCommand;

public class TenderContactRequest extends BaseHttpRequest<Object> {
    private Context context;

    public TenderContactRequest(Context context) {
        this.context = context;
    }

    /**
     * name is sent as link_man and telephone as link_man_tel; day and address keep their own
     * names. All five values are sent as given, with no checks.
     */
    private RequestParams buildParams(String tId, String name, String telephone, String day, String address) {
        RequestParams params = new RequestParams();
        params.add("tender_id", tId);
        params.add("link_man", name);
        params.add("link_man_tel", telephone);
        params.add("day", day);
        params.add("address", address);
        return params;
    }

    private HttpCommand buildCommand(String tId, String name, String telephone, String day, String address) {
        HttpCommand command = new TenderContactCommand(context, buildParams(tId, name, telephone, day, address));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // There is no model mapping here; success delivers the Response itself.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * All five arguments are Strings, so their order matters. Swapping name and telephone would
     * still compile but would send each value under the wrong key.
     */
    public void send(String tId, String name, String telephone, String day, String address) {
        buildCommand(tId, name, telephone, day, address).execute();
    }
}
