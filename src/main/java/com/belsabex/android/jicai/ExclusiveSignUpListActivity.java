/*
 * Shows the packages of one tender and lets the user sign up for, accept or reject each one.
 * onCreate sets the layout, and initView reads the "tender_id", "point" and "is_invite" extras and
 * wires the adapter and a FaceLoginDialog. loadPackageInfo then fetches the packages by tender id
 * and fills the toolbar title and the list. Tapping a package either opens a detail screen or
 * shows the dialog through startVerification. The dialog's callbacks send a sign-up or status
 * request, and each success reloads the list through loadPackageInfo, so initView must run before
 * any load.
 */
package com.belsabex.android.jicai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ApplyackageInfoData;
import com.belsabex.android.jicai.adapter.ExclusiveListSignUpAdapter;
import com.belsabex.android.utils.FaceLoginDialog;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.ApplyPackageInfoRequest;

import app.request3.PackageRequest;
import app.request3.TenderStatusRequest;

public class ExclusiveSignUpListActivity extends BlueTitleActivity {

    /**
     * Holds the formatted tender name after a successful load; its text at click time is handed to
     * the dialog as the project name.
     */
    private TextView titleView2;
    private String tenderId;
    private ExclusiveListSignUpAdapter adapter;
    private FaceLoginDialog faceLoginDialog;

    /**
     * Chooses what a row tap does: "2" opens RegistrationInformationActivity, "3" opens
     * TenderInfoActivity, and any other value, null included, opens the face dialog.
     */
    private String point;

    private void initView() {
        // A missing extra leaves tenderId null, and it is then sent as is to both the package-info
        // and status requests.
        tenderId = getIntent().getStringExtra("tender_id");
        point = getIntent().getStringExtra("point");
        titleView2 = (TextView) findViewById(R.id.toolbar_title2);
        titleView2.getPaint().setFakeBoldText(true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_sign_up_list);
        // The invite flag defaults to false when the extra is absent; point is handed to the
        // adapter as well as kept here.
        adapter = new ExclusiveListSignUpAdapter(this,
                getIntent().getBooleanExtra("is_invite", false), point);
        adapter.setLayoutResId(R.layout.list_exclusive_sign_item);

        faceLoginDialog = new FaceLoginDialog(this);
        faceLoginDialog.setFaceLoginDialogListener(new FaceLoginDialog.FaceLoginDialogListener() {
            @Override
            public void onAccept(String packageId, String tenderId) {
                // The status number selects the toast and is sent as the status: 1 means accept,
                // 2 means reject.
                goFaceSign(1, packageId, tenderId);
            }

            @Override
            public void onReject(String packageId, String tenderId) {
                goFaceSign(2, packageId, tenderId);
            }

            @Override
            public void onSignUp(String packageId) {
                // Sign-up sends only the package id through PackageRequest, while accept and
                // reject go through goFaceSign with the tender id and a status.
                PackageRequest packageRequest = new PackageRequest(ExclusiveSignUpListActivity.this);
                packageRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(ExclusiveSignUpListActivity.this, "报名成功");
                        // Reloading refreshes each package's state after a successful sign-up; a
                        // failure only shows the server message.
                        loadPackageInfo();
                    }

                    @Override
                    public void onFailed(String errorMsg, int code) {
                        ToastUtils.showToast(ExclusiveSignUpListActivity.this, errorMsg);
                    }
                });
                packageRequest.fetch(packageId);
            }
        });
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ApplyPackageInfoResult.DataBean.PackageBean>() {
            @Override
            public void onItemSelected(ApplyPackageInfoResult.DataBean.PackageBean packageBean, boolean isSelected) {

            }

            @Override
            public void onItemClick(ApplyPackageInfoResult.DataBean.PackageBean packageBean) {

                // A null row stops here with an error toast, before any of its getters are called.
                if (packageBean == null) {
                    ToastUtils.showToast(ExclusiveSignUpListActivity.this, "报名数据有误");
                    return;
                }

                if ("2".equals(point)) {

                    Intent intent = new Intent(ExclusiveSignUpListActivity.this, RegistrationInformationActivity.class);
                    intent.putExtra("tId", tenderId);
                    intent.putExtra("package_id", packageBean.getPackage_id());
                    intent.putExtra("package_code", packageBean.getPackage_code());
                    startActivity(intent);
                } else if ("3".equals(point)) {
                    Intent intent = new Intent(ExclusiveSignUpListActivity.this, TenderInfoActivity.class);
                    intent.putExtra("tId", tenderId);
                    intent.putExtra("package_id", packageBean.getPackage_id());
                    intent.putExtra("package_code", packageBean.getPackage_code());
                    startActivity(intent);
                } else {

                    // A package without a project sends an empty section name; the toolbar text is
                    // always passed as the project name.
                    if (packageBean.getProject() == null) {
                        startVerification(titleView2.getText().toString(), "", packageBean.getPackage_id(), packageBean.getPackage_code(), packageBean.getInvit());
                    } else {
                        startVerification(titleView2.getText().toString(), packageBean.getProject().getName(), packageBean.getPackage_id(), packageBean.getPackage_code(), packageBean.getInvit());
                    }
                }
            }
        });


        // The layout manager and adapter are set last, after both listeners are in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends status as a string, e.g. 1 becomes "1". Values other than 1 or 2 still reload but
     * show no toast.
     */
    private void goFaceSign(int status, String packageId, String tenderId) {

        TenderStatusRequest statusRequest = new TenderStatusRequest(this);
        statusRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {

            @Override
            public void onSuccess(Object data) {
                switch (status) {
                    case 1:
                        ToastUtils.showToast(ExclusiveSignUpListActivity.this, "报名成功");
                        break;
                    case 2:
                        ToastUtils.showToast(ExclusiveSignUpListActivity.this, "拒绝成功");
                        break;
                }
                // The list is reloaded after any successful status change, whatever the status
                // value.
                loadPackageInfo();
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showToast(ExclusiveSignUpListActivity.this, errorMsg);
            }

        });
        // Arguments go in the order package id, tender id, then the status as text.
        statusRequest.requestTenderStatus(packageId, tenderId, status + "");
    }

    private void loadPackageInfo() {

        ApplyPackageInfoRequest request = new ApplyPackageInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ApplyackageInfoData>() {
            @Override
            public void onSuccess(ApplyackageInfoData data) {

                // A null response or body leaves title and list unchanged; a missing or empty
                // tender name keeps the current title while the rows are still replaced.
                if (data != null && data.getDataBean() != null){
                    if (data.getDataBean().getTender() != null && !TextUtils.isEmpty(data.getDataBean().getTender().getTender_name())){
                        titleView2.setText(TextFormatUtils.formatText(data.getDataBean().getTender().getTender_name()));
                    }
                    adapter.setItems(data.getDataBean().getPackageX());
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showToast(ExclusiveSignUpListActivity.this, errorMsg);
            }
        });
        // The tender id from the intent is the only input, so each reload fetches the same tender.
        request.sendRequest(tenderId);
    }

    //开启人脸验证的弹窗
    private void startVerification(String projectName, String sectionName, String package_id, String package_code, String is_invite) {
        // The activity's tenderId field is added as the last argument so the dialog's callbacks
        // get it back.
        faceLoginDialog.showInviteDialog(
                projectName,
                sectionName,
                package_id, package_code,
                is_invite, tenderId);
    }

    @Override
    protected void onInitViews() {
        setTitle2("报名列表");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because initView looks up views by id;
        // loadPackageInfo follows because it uses the adapter and title view initView creates.
        super.setupContent(savedInstanceState, R.layout.activity_exclusive_sign_up_list);
        initView();
        loadPackageInfo();
    }
}
