/*
 * Lets the user pick a bank account permit image and hands the outcome back to the caller with
 * result code 104. A pick sets hasNewPicture, previews the image and keeps its local path.
 * onSubmit then either returns at once when nothing new was picked, or first uploads the file and
 * stores the resulting image URL in CompanyPreferences before returning. The title back button
 * runs the same submit with confrim set to false, so backing out still uploads a newly picked
 * image.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.user.activity.ForExActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.EnableLinearLayout;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import app.account.ui.BankAccountPermitView;
import app.request2.UploadFileRequest;
import app.session.CompanyPreferences;

public class BankAccountPermitActivity extends TitleActivity implements BankAccountPermitView.BankAccountPermitListener {

    private BankAccountPermitView permitView;
    private String filePath;
    private boolean hasNewPicture;
    private LoadingDialog loadingDialog;

    private void openForEx(View view) {
        Intent intent = new Intent(this, ForExActivity.class);
        intent.putExtra("filePic",1);
        startActivity(intent);
    }

    private void initView() {
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.setMessage("保存中...");
        loadingDialog.setCancelable(true);

        // The renewal extra, which defaults to false when absent, is passed straight to setNoClick
        // on the root layout.
        EnableLinearLayout root = findViewById(R.id.root_layout);
        boolean renewal = getIntent().getBooleanExtra("renewal", false);
        root.setNoClick(renewal);
        permitView = new BankAccountPermitView(this, getWindow());
        permitView.setOnBankAccountPermitViewListener(this);
        TextView tvForEx = findViewById(R.id.txt_ssset_style);
        tvForEx.setOnClickListener(this::openForEx);
    }

    @Override
    protected void initContent() {
        setTitleText("开户许可证");
    }

    @Override
    public void onPickPicture() {
        AbsSelectPicDialogFragment fragment = AvatarChoseFragment.newInstance(1);
        fragment.show(getSupportFragmentManager(), "avatar");
        // The listener is attached after show(). url feeds the preview, while path is the local
        // file that is later uploaded. The flag stays true until the activity finishes, so after a
        // failed upload the next submit uploads the same file again.
        fragment.setOnImagePickedListener((content, path, url) -> {
            fragment.dismiss();
            hasNewPicture = true;
            permitView.loadPicture(url);
            filePath = path;
        });
    }

    @Override
    public void onSubmit(boolean confrim) {
        if (!hasNewPicture) {
            Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
            intent.putExtra("BankAccountPermit", true);
            intent.putExtra("confrim", confrim);
            // The component class on a result Intent does not route it; the caller only sees code
            // 104 and the BankAccountPermit and confrim extras.
            setResult(104, intent);
            loadingDialog.dismiss();
            finish();
            return;
        }

        loadingDialog.show();
        UploadFileRequest uploadRequest = new UploadFileRequest(this);
        uploadRequest.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>(){
            @Override
            public void onSuccess(UpLoadFileData upLoadFileData) {
                String path = upLoadFileData.getPath();
                String imageUrl = ServerAddress.getImageUrl();
                // The server path is appended directly to the image base URL with no separator
                // added, e.g. base X/ and path p.jpg give X/p.jpg. This full URL is what
                // CompanyPreferences keeps.
                CompanyPreferences.getInstance(BankAccountPermitActivity.this).setBankAccountPermit(imageUrl + path);

                Intent intent = new Intent(BankAccountPermitActivity.this, EnterpriseCertificationActivity.class);
                intent.putExtra("BankAccountPermit", true);
                intent.putExtra("confrim", confrim);
                setResult(104, intent);
                loadingDialog.dismiss();
                finish();
            }

            // Failure leaves CompanyPreferences untouched, sets no result and keeps the screen
            // open.
            @Override
            public void onFailed(String error, int returncode) {
                ToastUtils.showToast(BankAccountPermitActivity.this, error);
                loadingDialog.dismiss();
            }
        });
        uploadRequest.request(filePath);
    }

    @Override
    protected void titleBackAction() {
        onSubmit(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupPage(savedInstanceState, R.layout.activity_bank_account_permit);
         initView();
    }
}
