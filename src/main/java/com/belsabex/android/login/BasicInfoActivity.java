/*
 * Edits a company's basic profile. A picker popup chooses the staff-count scale from a string
 * array, an image chooser picks a logo, and submit writes the fields to CompanyPreferences. The
 * text fields are saved before any upload; a logo picked in this session is uploaded next, and the
 * activity finishes only after that upload succeeds. If the upload fails, the screen stays open
 * with the text already saved. The title back button routes through the same submit path.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.EnableLinearLayout;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StringUtils;
import com.belsabex.android.utils.ToastUtils;

import app.account.ui.BasicInfoView;
import app.popup.PickerPopup;
import app.request2.UploadFileRequest;
import app.session.CompanyPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Saves the short name, contact, scale and logo to CompanyPreferences and returns result code 100.
 */
public class BasicInfoActivity extends TitleActivity implements BasicInfoView.BasicInfoListener {

    private BasicInfoView basicInfoView;
    /**
     * Server path from the last successful upload; it is set only in the upload callback and used
     * there to build the stored logo URL.
     */
    private String uploadedPath;
    /**
     * Local file of the logo picked in this session; it is null until a pick, and whether it is
     * empty decides whether submit uploads.
     */
    private String pickedPath;
    private LoadingDialog loadingDialog;
    private PickerPopup popupWindow;

    @NonNull
    private List<String> loadStringArray(int arrRes) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, getResources().getStringArray(arrRes));
        return list;
    }

    private void setupPopup() {
        List<String> strSize = loadStringArray(R.array.scale_company_size);
        // The currently saved scale from CompanyPreferences is handed to the popup together with
        // the option list.
        popupWindow = new PickerPopup(this, strSize, "请选择员工人数", CompanyPreferences.getInstance(this).getCompanyScale());
        popupWindow.setOnPickListener(pos -> onWorkerCountSelected(strSize, pos));
    }

    private void onWorkerCountSelected(List<String> strSize, int position) {
        basicInfoView.setScale(strSize.get(position));
    }

    private void onAvatarPicked(AbsSelectPicDialogFragment fragment, DialogFragment content, String path, String url) {
        fragment.dismiss();
        basicInfoView.loadAvatar(url);
        this.pickedPath = path;
    }

    /**
     * Relies on pickedPath being non-empty, which onNextSubmitted checks before calling. The
     * dialog is shown before the request and dismissed on both outcomes.
     */
    private void uploadAvatarAndFinish(boolean confirm) {
        loadingDialog.show();

        UploadFileRequest uploadRequest = new UploadFileRequest(this);
        uploadRequest.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {

            @Override
            public void onSuccess(UpLoadFileData data) {
                uploadedPath = data.getPath();

                String imageUrl = ServerAddress.getImageUrl();
                // The stored logo URL is the image base URL followed directly by the returned
                // path, with no separator inserted.
                CompanyPreferences.getInstance(BasicInfoActivity.this).setImageLogoUri(imageUrl + uploadedPath);

                Intent intent = new Intent(BasicInfoActivity.this, EnterpriseCertificationActivity.class);
                intent.putExtra("confrim", confirm);
                setResult(100, intent);
                loadingDialog.dismiss();
                finish();
            }

            // Failure sets no result and keeps pickedPath, so another submit uploads the same file
            // again.
            @Override
            public void onFailed(String error, int returncode) {
                loadingDialog.dismiss();
                ToastUtils.showToast(BasicInfoActivity.this, error);
            }
        });
        uploadRequest.request(pickedPath);
    }

    private void initView() {
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.setMessage("保存中...");
        loadingDialog.setCancelable(true);

        EnableLinearLayout root = findViewById(R.id.root_layout);
        boolean renewal = getIntent().getBooleanExtra("renewal", false);
        root.setNoClick(renewal);

        basicInfoView = new BasicInfoView(this, getWindow());
        basicInfoView.setOnBasicInfoViewListener(this);
        setupPopup();
    }

    @Override
    protected void initContent() {
        setTitleText("基本信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupPage(savedInstanceState, R.layout.activity_basic_info);

        initView();
    }

    @Override
    public void onAvatarSelect(ImageView image) {
        AbsSelectPicDialogFragment fragment = AvatarChoseFragment.newInstance(1);
        fragment.show(getSupportFragmentManager(), "avatar");
        fragment.setOnImagePickedListener((content, path, url) -> onAvatarPicked(fragment, content, path, url));
    }

    @Override
    public void onShowPopupwindowCompanyScale(View view) {
        hideKeyboard();
        popupWindow.showAt(view);
    }

    @Override
    public void onNextSubmitted(String abbreName, String contact, String scale, boolean confirm) {
        // The contact argument is stored via setRegisteredCapital, matching titleBackAction, which
        // passes getRegisteredCapital as this parameter.
        CompanyPreferences.getInstance(this).setCompanyName(StringUtils.nullToEmpty(abbreName));
        CompanyPreferences.getInstance(this).setRegisteredCapital(StringUtils.nullToEmpty(contact));
        CompanyPreferences.getInstance(this).setCompanyScale(StringUtils.nullToEmpty(scale));

        // a newly picked logo is uploaded before returning
        if (!TextUtils.isEmpty(pickedPath)) {
            uploadAvatarAndFinish(confirm);
            return;
        }

        // Without a new logo, no upload or dialog is involved; the result is set and the screen
        // closes at once.
        Intent intent = new Intent(BasicInfoActivity.this, EnterpriseCertificationActivity.class);
        intent.putExtra("confrim", confirm);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void titleBackAction() {
        // Back never discards edits: it saves and returns like submit, with confirm=true when the
        // name or registered capital is empty.
        boolean confirm = TextUtils.isEmpty(basicInfoView.getName()) || TextUtils.isEmpty(basicInfoView.getRegisteredCapital());
        onNextSubmitted(basicInfoView.getName(), basicInfoView.getRegisteredCapital(), basicInfoView.getScale(), confirm);
    }
}
