/*
 * Shows the operation log of one supplier audit. onCreate inflates the layout and reads the
 * "audit_id" extra into a field. It then calls initRecyclerView, which sets up a vertical list and
 * calls loadRecords. loadRecords signs a getApplyLog request with the current Unix time in seconds
 * and runs it through RxSchedulers. On code 2000 it either shows the empty-state container or
 * hands the rows to the adapter. Any other code, a null data list or a transport error ends in a
 * toast and leaves the list as it was.
 */
package com.belsabex.android.friend.supplier_approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiClient;
import app.network.RxSchedulers;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.ApplyLogForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.databinding.ActivitySupplierApprovalRecordBinding;
import com.belsabex.android.utils.ToastUtils;

import java.util.Date;

import app.rx.ResultObserver;
import app.net.RequestSigner;

/**
 * 操作记录
 *
 */
public class SupplierApprovalRecordActivity extends BindingTitleActivity {
    /**
     * Created once in initRecyclerView; the request callback writes results into it, so it must
     * exist before loadRecords is called.
     */
    private SupplierApprovalRecordAdapter adapter;
    /**
     * Filled from the intent in onCreate before initRecyclerView runs; loadRecords reads it to
     * scope the request.
     */
    private String auditId;

    private void initRecyclerView(ActivitySupplierApprovalRecordBinding binding) {
        adapter = new SupplierApprovalRecordAdapter(this);
        // Gives the adapter its row layout before the adapter is attached to the list.
        adapter.setLayoutResId(R.layout.activity_supplier_approval_record_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so setItems in the callback fills a
        // list that is already on screen.
        loadRecords(binding);
    }

    private void loadRecords(final ActivitySupplierApprovalRecordBinding binding) {

        // Milliseconds become whole seconds, e.g. 1700000000123 becomes "1700000000". The same
        // string goes to the signer and into the request, so both must use this one value.
        String timeStamp= String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang","applyLogForApp","V1","YOUR_APP_KEY","YOUR_APP_SECRET",timeStamp);

        RequestParams params = new RequestParams();
        // A missing or empty extra adds no id parameter, and the request goes out without one.
        if(!TextUtils.isEmpty(auditId)) {
            params.add("id",auditId);
        }

        ApiClient.getInstance().createApi(this).getApplyLog(params.getParentParams(),sign,timeStamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<ApplyLogForAppResult>() {
                    @Override
                    public void onNext(@NonNull ApplyLogForAppResult result) {
                        // Only code 2000 counts as success; any other code shows the server's
                        // message instead.
                        if (2000 == result.getCode()) {
                            if(result.getData() != null) {
                                // An empty list shows containerLayout; a non-empty one hides it
                                // and replaces the adapter's rows.
                                if(result.getData().size() == 0) {
                                    binding.containerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    binding.containerLayout.setVisibility(View.GONE);
                                    adapter.setItems(result.getData());
                                }
                            }else{
                                ToastUtils.showCustomToastLegacy(SupplierApprovalRecordActivity.this,"信息错误");
                            }
                        }else{
                            ToastUtils.showToast(SupplierApprovalRecordActivity.this,result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(SupplierApprovalRecordActivity.this,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivitySupplierApprovalRecordBinding binding = ActivitySupplierApprovalRecordBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "操作记录");

        // Must run before initRecyclerView, because loading reads auditId.
        auditId = getIntent().getStringExtra("audit_id");
        initRecyclerView(binding);
    }
}
