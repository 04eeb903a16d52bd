/*
 * Shows the operation log for one application. The id comes from the "id" extra, the list is set
 * up with ApprovalRecordAdapter, and the log is requested once from onCreate. The request carries
 * a signature built by RequestSigner from fixed strings and the current time in Unix seconds. That
 * same timestamp is sent with the request. The response either fills the list, shows contentLayout
 * when the list is empty, or reports an error through a toast.
 */
package com.belsabex.android.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.ApplyLogForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.databinding.OperationRecordBinding;
import com.belsabex.android.utils.ToastUtils;

import java.util.Date;

import app.rx.ResultObserver;
import app.net.RequestSigner;
import app.network.ApiClient;
import app.network.RxSchedulers;

public class OperationRecordActivity extends BindingTitleActivity {

    /**
     * It is null or empty when the extra is absent, and the request is then sent without an id.
     */
    private String applyId;
    private ApprovalRecordAdapter approvalAdapter;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        OperationRecordBinding binding = OperationRecordBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "操作记录");
        applyId = getIntent().getStringExtra("id");
        // The binding is handed on so the response callback can toggle contentLayout.
        setupList(binding);
    }

    private void setupList(OperationRecordBinding binding) {
        approvalAdapter = new ApprovalRecordAdapter(this);
        approvalAdapter.setLayoutResId(R.layout.item_operation_list);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(manager);
        binding.list.setAdapter(approvalAdapter);
        loadApplyLog(binding);
    }

    private void loadApplyLog(OperationRecordBinding binding) {
        // Integer division drops the milliseconds, so 12345678 ms gives "12345".
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // The signature covers the timestamp, so it must use exactly the value passed to
        // getApplyLog below.
        String sign = RequestSigner.sign("youshang", "applyLogForApp", "V1", "YOUR_APP_KEY"
                , "YOUR_APP_SECRET", timestamp);
        RequestParams paraMap = new RequestParams();
        if (!TextUtils.isEmpty(applyId)) {
            paraMap.add("id", applyId);
        }

        ApiClient.getInstance().createApi(this)
                .getApplyLog(paraMap.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<ApplyLogForAppResult>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(OperationRecordActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull ApplyLogForAppResult result) {
                        // A code of 2000 is treated as success. For any other code the server's
                        // message is toasted.
                        if (2000 == result.getCode()) {
                            if (null != result.getData()) {
                                // An empty result shows contentLayout and leaves the adapter
                                // untouched. A non-empty result hides contentLayout and replaces
                                // the adapter's items.
                                if (result.getData().size() == 0) {
                                    binding.contentLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contentLayout.setVisibility(View.GONE);
                                    approvalAdapter.setItems(result.getData());
                                }
                            } else {
                                // A success code with null data is reported as an information
                                // error rather than as an empty list.
                                ToastUtils.showCustomToastLegacy(OperationRecordActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.showToast(OperationRecordActivity.this, result.getMsg());
                        }
                    }
                });
    }
}
