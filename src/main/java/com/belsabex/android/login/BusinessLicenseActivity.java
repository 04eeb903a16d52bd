/*
 * Lets the user choose a business licence photo and returns to the caller with result code 0x66. A
 * picked image is shown through BusinessLicenseView, which reports submit and upload taps back
 * through the BusinessLicenseListener callbacks. On submit with no new picture, the result is set
 * at once. Otherwise the file is uploaded first, and the image URL, built from the server image
 * address plus the returned path, is saved to CompanyPreferences. Going back saves the licence
 * number from the view and then takes the same submit path.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.account.ui.BusinessLicenseView;
import app.request2.UploadFileRequest;
import app.session.CompanyPreferences;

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

public class BusinessLicenseActivity extends TitleActivity implements BusinessLicenseView.BusinessLicenseListener {

    /**
     * Created in initView; shows the chosen image and supplies the licence number read in
     * titleBackAction.
     */
    private BusinessLicenseView licensePresenter;
    /**
     * Decides in onLicenseSubmitted whether to return straight away or to upload selectedPicPath
     * first.
     */
    private boolean picSelected;
    private String selectedPicPath;
    private LoadingDialog loadingDialog;

    @Override
    protected void initContent() {
        setTitleText("营业执照");
    }

    /**
     * 点击办法
     */
    private void openExample(View view) {
        Intent intent = new Intent(this, ForExActivity.class);
        intent.putExtra("filePic", 2);
        startActivity(intent);
    }

    /**
     * imagePath is the path that is uploaded later; imageUri is only handed to the view for display. The flag is
     * set even when the view is not yet created.
     */
    private void onPicChosen(AbsSelectPicDialogFragment avatarChoseFragment, DialogFragment dialogFragment, String imagePath, String imageUri) {
        avatarChoseFragment.dismiss();
        picSelected = true;
        if (licensePresenter == null) {
            return;
        }
        licensePresenter.loadLicenseImage(imageUri);
        selectedPicPath = imagePath;
    }

    private void initView() {
        // Shown only while an upload runs; each end of the upload path dismisses it.
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("保存中...");
        loadingDialog.setCancelable(true);

        // "is_sign" is handed to the view's constructor, and "renewal" goes to setNoClick on the
        // picture layout.
        boolean fromLicense = getIntent().getBooleanExtra("is_sign", false);
        EnableLinearLayout enableLinearLayout = (EnableLinearLayout) findViewById(R.id.pic_layout);
        enableLinearLayout.setNoClick(getIntent().getBooleanExtra("renewal", false));
        licensePresenter = new BusinessLicenseView(this, getWindow(), fromLicense);
        licensePresenter.setOnBusinessLicenseViewListener(this);
        TextView tv_example = (TextView) findViewById(R.id.tv_example);
        tv_example.setOnClickListener(this::openExample);
    }

    @Override
    public void onLicenseSubmitted(boolean newCredit) {
        // No new picture: the result carries "BusinessLicense" true and "confrim" set to
        // newCredit, and the screen closes at once.
        if (!picSelected) {
            Intent resultIntent = new Intent(this, EnterpriseCertificationActivity.class);
            resultIntent.putExtra("BusinessLicense", true);
            resultIntent.putExtra("confrim", newCredit);
            setResult(0x66, resultIntent);
            loadingDialog.dismiss();
            finish();
        } else {
            loadingDialog.show();
            UploadFileRequest uploadFileRequest = new UploadFileRequest(BusinessLicenseActivity.this);
            uploadFileRequest.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
                @Override
                public void onSuccess(UpLoadFileData upLoadFileData) {
                    String licensePath = upLoadFileData.getPath();
                    // An empty returned path shows a toast and closes the screen without setting a
                    // result or storing a URL.
                    if (TextUtils.isEmpty(licensePath)) {
                        ToastUtils.showToast(BusinessLicenseActivity.this, "图片上传失败");
                        loadingDialog.dismiss();
                        finish();
                        return;
                    }
                    String url = ServerAddress.getImageUrl();
                    CompanyPreferences.getInstance(BusinessLicenseActivity.this).setPicBusinessLicense(url + licensePath);
                    Intent resultIntent = new Intent(BusinessLicenseActivity.this, EnterpriseCertificationActivity.class);
                    resultIntent.putExtra("BusinessLicense", true);
                    resultIntent.putExtra("confrim", newCredit);
                    setResult(0x66, resultIntent);
                    loadingDialog.dismiss();
                    finish();
                }

                @Override
                public void onFailed(String err, int code) {
                    ToastUtils.showToast(BusinessLicenseActivity.this, err);
                    loadingDialog.dismiss();
                }
            });
            uploadFileRequest.request(selectedPicPath);
        }
    }

    @Override
    public void onUploadRequested() {
        // The picker dialog is created with argument 1; its listener receives the local file path
        // and a URI for display.
        AbsSelectPicDialogFragment avatarChoseFragment = AvatarChoseFragment.newInstance(1);
        avatarChoseFragment.show(getSupportFragmentManager(), "avatar");
        avatarChoseFragment.setOnImagePickedListener((dialogFragment, imagePath, imageUri) -> onPicChosen(avatarChoseFragment, dialogFragment, imagePath, imageUri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.business_license_activity);
        initView();
    }

    @Override
    protected void titleBackAction() {
        // Saves the licence number first. The submit path then gets newCredit true exactly when
        // that number is empty.
        CompanyPreferences.getInstance(BusinessLicenseActivity.this).setCreditCode(licensePresenter.getLicenseNumber());
        onLicenseSubmitted(TextUtils.isEmpty(licensePresenter.getLicenseNumber()));
    }
}
