/*
 * Edits four ID card pictures and saves them to CompanyPreferences: the holder's front and back
 * and an agent's front and back. Saved values are loaded from preferences on start, and each
 * picked image replaces its slot's path and marks the data changed. On submit, unchanged data
 * returns at once. Otherwise each non-empty slot is uploaded, and saveImageUrl stores the server
 * path, prefixed with the image base URL, and sets that slot's flag. When all four flags are true,
 * finishWithResult returns code 103 with "BusinessLicense" true and the confirm flag.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import app.account.ui.IdCardInfoView;
import app.request2.UploadFileRequest;
import app.session.CompanyPreferences;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.EnableLinearLayout;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

/**4.身份证信息页面*/
public class IdCardInfoActivity extends TitleActivity implements IdCardInfoView.IdCardInfoListener {

    /**
     * Picture types: 1 is frontPicUrl, 2 backPicUrl, 3 agentFrontPicUrl, 4 agentBackPicUrl. The same
     * numbers select the preference setter in saveImageUrl and the flag that gets set.
     */
    private String backPicUrl;
    private String frontPicUrl;
    private String agentFrontPicUrl;
    private String agentBackPicUrl;
    /**
     * Waiting dialog shown during submit; dismissed by finishWithResult, by failed uploads, by
     * empty paths and by paths that skip uploading.
     */
    private LoadingDialog loadingDialog;
    private IdCardInfoView presenter;

    /**
     * Per-slot completion flags, reset by onSubmit; finishWithResult runs from whichever call
     * makes the last of the four true.
     */
    private boolean firstPicUploaded;
    /**
     * Set by any pick; while false, onSubmit returns without uploading.
     */
    private boolean picChanged;
    private boolean secondPicUploaded;
    private boolean thirdPicUploaded;
    private boolean fourthPicUploaded;

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("保存中...");
        loadingDialog.setCancelable(true);
    }

    /**
     * Shows the image in the presenter and stores its local path in the slot numbered type; a type
     * outside 1 to 4 is shown but not stored.
     */
    private void onPicSelected(AbsSelectPicDialogFragment picker, int type, DialogFragment dialog, String imagePath, String imageUri) {
        picker.dismiss();
        picChanged = true;
        presenter.displayImage(imageUri, type);
        switch (type) {
            case 1:
                frontPicUrl = imagePath;
                break;
            case 2:
                backPicUrl = imagePath;
                break;
            case 3:
                agentFrontPicUrl = imagePath;
                break;
            case 4:
                agentBackPicUrl = imagePath;
                break;
            default:
                break;
        }
    }

    /**
     * Example: with photoUrl "a.jpg", the stored value is the image base URL followed directly by
     * "a.jpg", with no separator added here. picType chooses both the preference setter and the
     * flag, and confirm is carried through to finishWithResult.
     */
    private void saveImageUrl(String photoUrl, int picType, boolean confirm) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerAddress.getImageUrl());
        sb.append(photoUrl);
        switch (picType) {
            case 1:
                CompanyPreferences.getInstance(this).setPicIdCardPositiveLicense(sb.toString());
                firstPicUploaded = true;
                break;
            case 2:
                CompanyPreferences.getInstance(this).setPicIdCardBackLicense(sb.toString());
                secondPicUploaded = true;
                break;
            case 3:
                CompanyPreferences.getInstance(this).setPicAgentIdCardPositiveLicense(sb.toString());
                thirdPicUploaded = true;
                break;
            case 4:
                CompanyPreferences.getInstance(this).setPicAgentIdCardBackLicense(sb.toString());
                fourthPicUploaded = true;
                break;
            default:
                break;
        }
        if (firstPicUploaded && secondPicUploaded && thirdPicUploaded && fourthPicUploaded) {
            finishWithResult(confirm);
        }
    }

    private void uploadPic(final boolean flag, String filePath, final int picType) {
        // An empty path dismisses the dialog and sets no flag, so the four-flag check cannot pass
        // in this submit and the screen stays open.
        if (TextUtils.isEmpty(filePath)) {
            loadingDialog.dismiss();
            return;
        }
        // Paths already on the server are not uploaded again
        if (filePath.contains("group1")) {
            if (picType == 1) {
                firstPicUploaded = true;
            }
            if (picType == 2) {
                secondPicUploaded = true;
            }
            if (picType == 3) {
                thirdPicUploaded = true;
            }
            if (picType == 4) {
                fourthPicUploaded = true;
            }
            if (firstPicUploaded && secondPicUploaded && thirdPicUploaded && fourthPicUploaded) {
                finishWithResult(flag);
            }
            loadingDialog.dismiss();
            return;
        }
        // The upload callback forwards the returned path to saveImageUrl; a failure shows the
        // message and leaves the flag false.
        UploadFileRequest request = new UploadFileRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
            @Override
            public void onSuccess(UpLoadFileData data) {
                saveImageUrl(data.getPath(), picType, flag);
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                ToastUtils.showToast(IdCardInfoActivity.this, message);
            }
        });
        request.request(filePath);
    }

    /**
     * Sends result code 103 with "BusinessLicense" true and the confirm flag as "confrim", then
     * closes the screen.
     */
    private void finishWithResult(boolean isreturned) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
        intent.putExtra("BusinessLicense", true);
        intent.putExtra("confrim", isreturned);
        setResult(103, intent);
        finish();
    }

    private void initView() {
        initLoadingDialog();
        EnableLinearLayout enableLinearLayout = (EnableLinearLayout) findViewById(R.id.imageFrame);
        // The "renewal" extra, default false, is passed to the image frame's setNoClick.
        boolean renewal = getIntent().getBooleanExtra("renewal", false);
        enableLinearLayout.setNoClick(renewal);
        presenter = new IdCardInfoView(this, getWindow());
        presenter.setOnIdCardInfoViewListener(this);

        // Preferences fill only slots that have a non-empty saved value; the others stay null
        // until picked.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getPicIdCardPositiveLicense())) {
            frontPicUrl = CompanyPreferences.getInstance(this).getPicIdCardPositiveLicense();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getPicIdCardBackLicense())) {
            backPicUrl = CompanyPreferences.getInstance(this).getPicIdCardBackLicense();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getPicAgentIdCardPositiveLicense())) {
            agentFrontPicUrl = CompanyPreferences.getInstance(this).getPicAgentIdCardPositiveLicense();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getPicAgentIdCardBackLicense())) {
            agentBackPicUrl = CompanyPreferences.getInstance(this).getPicAgentIdCardBackLicense();
        }
    }

    @Override
    public void onHandheldChanged(boolean isHandheld) {
        if (isHandheld) {
            agentFrontPicUrl = null;
        } else {
            agentBackPicUrl = null;
        }
    }

    @Override
    protected void initContent() {
        setTitleText("身份证信息");
    }

    @Override
    public void onSubmit(boolean isreturned) {
        // Empty agent slots are also cleared in preferences, even when nothing else changed.
        if (TextUtils.isEmpty(agentFrontPicUrl)) {
            CompanyPreferences.getInstance(this).setPicAgentIdCardPositiveLicense(null);
        }

        if (TextUtils.isEmpty(agentBackPicUrl)) {
            CompanyPreferences.getInstance(this).setPicAgentIdCardBackLicense(null);
        }

        if (!picChanged) {
            finishWithResult(isreturned);
        } else {
            loadingDialog.show();
            // Empty agent slots count as done at once. Example: after onHandheldChanged(true),
            // slot 3 is preset, and slots 4, 1 and 2 are uploaded or skipped; the last of them to
            // set its flag finishes the screen.
            firstPicUploaded = secondPicUploaded = thirdPicUploaded = fourthPicUploaded = false;
            if (TextUtils.isEmpty(agentFrontPicUrl)) {
                thirdPicUploaded = true;
            } else {
                uploadPic(isreturned, agentFrontPicUrl, 3);
            }

            if (TextUtils.isEmpty(agentBackPicUrl)) {
                fourthPicUploaded = true;
            } else {
                uploadPic(isreturned, agentBackPicUrl, 4);
            }
            uploadPic(isreturned, frontPicUrl, 1);
            uploadPic(isreturned, backPicUrl, 2);
        }
    }

    @Override
    public void onImagePick(final int type) {
        // Ignores a rapid second tap so that only one picker opens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        final AbsSelectPicDialogFragment picker = AvatarChoseFragment.newInstance(1);
        picker.show(getSupportFragmentManager(), "avatar");
        // The listener captures type, so the picked image lands in the slot that was tapped.
        picker.setOnImagePickedListener((dialog, imagePath, imageUri) -> onPicSelected(picker, type, dialog, imagePath, imageUri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_idcardinfo);
        initView();
    }

    @Override
    protected void titleBackAction() {
        // Back submits with true, so any changed pictures are uploaded before leaving.
        onSubmit(true);
    }
}
