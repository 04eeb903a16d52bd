/*
 * Shows a centered popup with the detail of one demand. On construction it requests the record
 * from the server and fills the company text views and a list of downloadable files from the
 * reply. The constructor wires the cancel and submit buttons and sets up the file list and window
 * before it starts the request, so the views and adapter exist when the asynchronous reply
 * arrives. Submit and file taps go through OnActionListener, and submit always closes the popup,
 * whether or not the listener ran.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.DemandDetailForAppResult;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.friend.InvitationSupplierDownFileItemAdapter;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.RequestSigner;

import app.network.ApiClient;
import app.network.RxSchedulers;

import app.rx.ResultObserver;

/**
 * @Description: 需求详情
 */
public class DemandDetailPopup extends PopupWindow {
    private final View contentView;
    /**
     * Found once in the constructor and filled by showDemandDetail when a successful reply
     * arrives.
     */
    private final TextView submitView,  companyNameView, phoneView, addressView, detailAddressView;
    private OnActionListener listener;
    private final Context context;
    /**
     * Created in initRecyclerView before the request goes out, so showFiles can always hand it
     * items.
     */
    private InvitationSupplierDownFileItemAdapter adapter;
    private final RecyclerView recyclerView;

    @SuppressLint("InflateParams")
    public DemandDetailPopup(Context context, String demandNoticeId, String invitationPoolId) {
        super(context);
        this.context  = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_demand_detail, null);
        recyclerView = contentView.findViewById(R.id.rv_data);
        contentView.findViewById(R.id.cancle_popup_invite).setOnClickListener(this::onCancelClick);
        submitView = contentView.findViewById(R.id.get_invite);
        companyNameView = contentView.findViewById(R.id.company_name_view);
        phoneView = contentView.findViewById(R.id.phone_view);
        addressView = contentView.findViewById(R.id.address_view);
        detailAddressView = contentView.findViewById(R.id.detail_address_view);
        // Both ids are captured here and passed back unchanged on submit.
        submitView.setOnClickListener(view -> onSubmitClick(demandNoticeId, invitationPoolId, view));

        initRecyclerView();
        setupWindow();
        requestDemandDetail(demandNoticeId,invitationPoolId);
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        setBackgroundDrawable(new ColorDrawable());
    }

    private void requestDemandDetail(String demandNoticeId,String invitationPoolId) {
            // The timestamp is in whole seconds since the epoch. The same string is signed and
            // sent with the request, so the two always match.
            String timestamp = String.valueOf(new Date().getTime() / 1000);
            // The signature covers the method name, the version "V1" and the timestamp passed to
            // getDemandDetail below.
            String sign = RequestSigner.sign("YOUR_APP_ID", "demandDetailForApp",
                    "V1", "YOUR_APP_KEY",
                    "YOUR_APP_SECRET",timestamp);
            RequestParams requestParams = new RequestParams();
            // Null or empty ids are left out of the parameters rather than sent blank.
            if (!TextUtils.isEmpty(demandNoticeId))
                requestParams.add("id", demandNoticeId);
            if (!TextUtils.isEmpty(invitationPoolId))
                requestParams.add("supplier_id", invitationPoolId);
            ApiClient.getInstance().createApi(context)
                    .getDemandDetail(requestParams.getParentParams(), sign, timestamp)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResultObserver<DemandDetailForAppResult>() {
                        @Override
                        public void onNext(@NonNull DemandDetailForAppResult result) {
                            // Only code 2000 counts as success; any other code shows the server's
                            // message as a toast.
                            if (2000 ==result.getCode()){
                                if (result.getData() != null){
                                    // Files are shown before the text fields, and showFiles
                                    // returns early when the reply has no file map.
                                    showFiles(result.getData().getDescribe_src());
                                    showDemandDetail(result.getData());
                                }else{
                                    ToastUtils.showCustomToastLegacy(context, "信息错误");
                                }
                            }else{
                                ToastUtils.showToast(context, result.getMsg());
                            }
                        }
                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed request only shows the exception message; the popup keeps
                            // its empty fields.
                            ToastUtils.showToast(context, e.getMessage());
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
    }

    private void initRecyclerView() {
        adapter = new InvitationSupplierDownFileItemAdapter(context);
        adapter.setLayoutResId(R.layout.item_files);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData item) {
                // A file without a path is reported and not forwarded, and with no listener set
                // the tap does nothing.
                if (TextUtils.isEmpty(item.getPath()))
                {
                    ToastUtils.showToast(context, "下载链接有误");
                }else{
                    if (listener != null)
                        listener.onFileDownload(item.getPath(),item.getName());
                }
            }
            @Override
            public void onItemSelected(FriendFileUploadData item, boolean isSelected) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void showDemandDetail(DemandDetailForAppResult.DataBean item) {
        companyNameView.setText(item.getCompany_name());
        // Each line is a fixed label followed by the reply's value; string concatenation prints a
        // missing value as the text null.
        phoneView.setText("联系方式: " + item.getLink_phone());
        addressView.setText("公司地址: " + item.getCompany_address());
        detailAddressView.setText("详细地址: " + item.getDetail_address());
    }

    /**
     * Each key of the map is taken as a file name and its value as the download path, in the order
     * JSONObject's key iterator yields them.
     */
    private void showFiles(Map map) {
        if (map == null){
            return;
        }
        List<FriendFileUploadData> files = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(map);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()){
            String fileName = iterator.next();
            String filePath = null;
            try {
                 // If reading the value fails, the file is still added with a null path, and
                 // tapping it later shows the bad-link toast because TextUtils.isEmpty treats null
                 // as empty.
                 filePath = jsonObject.getString(fileName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            files.add(new FriendFileUploadData(fileName,filePath));
        }
        adapter.setItems(files);
    }

    private void onCancelClick(View view) {
        dismissPopup();
    }

    private void onSubmitClick(String demandNoticeId, String invitationPoolId, View view) {
        // The listener call is skipped while ClickUtils reports a fast repeat click, but the popup
        // is dismissed either way.
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onSubmit(demandNoticeId, invitationPoolId);
        }
        dismissPopup();
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopup(View view) {
        //此处设置位置显示方式
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSubmit(String demandNoticeId, String invitationPoolId);
        void onFileDownload(String filePath, String fileName);
    }
}
