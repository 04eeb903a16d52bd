/*
 * Collects one to three pictures of an authorization letter through an AttachmentView and returns
 * result code 103 with a "confrim" flag to EnterpriseCertificationActivity. Picked images go to
 * the presenter for display, and their local paths go into uploadedUrls. onSubmit resets three
 * per-slot flags, presets the flags of unused slots and starts one upload per picture. Each
 * successful upload, or each path that is not uploaded, sets its slot flag, and the call that
 * makes all three true runs returnResult. When the list is unchanged or empty, onSubmit returns at
 * once without uploading.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.account.ui.AttachmentView;
import app.request2.UploadFileRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.user.activity.ForExActivity;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**3.企业认证授权委托书*/
public class CompanyAuthorizationActivity extends TitleActivity implements AttachmentView.AttachmentListener{

    private AttachmentView authorizationPresenter;
    /**
     * Local paths of picked images in the order they were added; index i must match the
     * presenter's item i, since onItemSelected removes by that index.
     */
    private List<String> uploadedUrls;
    /**
     * Flag last passed to onSubmit, later sent as the "confrim" extra by returnResult.
     */
    private boolean confirmed;
    /**
     * Set once the picture list is edited; while false, onSubmit returns immediately instead of
     * uploading.
     */
    private boolean picListChanged;
    /**
     * Completion flags for slots 1 to 3, reset on each submit that has data; returnResult runs
     * only when all three are true.
     */
    private boolean firstPicUploaded;
    private boolean secondPicUploaded;
    private boolean thirdPicUploaded;

    /**
     * Shows a fixed template image in ForExActivity, passed as the "filePicLocal" extra.
     */
    private void openTemplate(View view) {
        Intent intent = new Intent(CompanyAuthorizationActivity.this, ForExActivity.class);
        intent.putExtra("filePicLocal", "https://static.vendor-hub.example/file/授权委托书-app.jpg");
        startActivity(intent);
    }

    /**
     * Dismisses the picker, then stores the display URI in the presenter and the file path in
     * uploadedUrls, so both grow by one item.
     */
    private void onPicSelected(AbsSelectPicDialogFragment picker, DialogFragment dialog, String imagePath, String imageUri) {
        picker.dismiss();
        picListChanged = true;
        authorizationPresenter.addItem(imageUri);
        uploadedUrls.add(imagePath);
    }

    /**
     * Sends result code 103 with the flag held in confirmed and closes the screen.
     */
    private void returnResult() {
        Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
        setResult(103, intent);
        intent.putExtra("confrim", confirmed);
        finish();
    }

    /**
     * Marks slot picType done, either at once for a path containing "group1" or when the upload
     * succeeds, and the call that makes all three flags true finishes the screen. A failed upload
     * only shows a toast and leaves its flag false, so the screen stays open.
     */
    private void uploadPic(String filePath, final int picType) {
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
            if (thirdPicUploaded && secondPicUploaded && firstPicUploaded) {
                returnResult();
            }

            return;
        }
        UploadFileRequest request = new UploadFileRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
                @Override
                public void onSuccess(UpLoadFileData data) {
                    if (picType == 1) {
                        firstPicUploaded = true;
                    }

                    if (picType == 2) {
                        secondPicUploaded = true;
                    }

                    if (picType == 3) {
                        thirdPicUploaded = true;
                    }

                    if (thirdPicUploaded && secondPicUploaded && firstPicUploaded) {
                        returnResult();
                    }
                }

                @Override
                public void onFailed(String message, int code) {
                    ToastUtils.showToast(CompanyAuthorizationActivity.this, message);
                }
            });
        request.request(filePath);
    }

    private void initView() {
        uploadedUrls = new ArrayList<>();
        authorizationPresenter = new AttachmentView(this, getWindow());
        authorizationPresenter.setOnAttachmentListener(this);
        TextView openDoc = (TextView) findViewById(R.id.open_doc);
        openDoc.setOnClickListener(view -> openTemplate(view));
    }

    @Override
    protected void initContent() {
        setTitleText("公司授权书");
    }

    @Override
    public void onCancel() {
        // Hands a fixed document address and its file name to the inherited onJumpOffice.
        onJumpOffice("https://static.vendor-hub.example/file/企业管理员授权委托书.doc", "企业管理员授权委托书.doc");
    }

    @Override
    public void onSubmit(boolean flag) {
        // Stored so that returnResult can report it after the uploads finish.
        confirmed = flag;
        if (picListChanged && uploadedUrls != null && uploadedUrls.size() != 0) {
            firstPicUploaded = false;
            secondPicUploaded = false;
            thirdPicUploaded = false;
            // Slots not used by the list are preset to true. Example with two pictures: slot 1 is
            // preset, index 1 uploads as slot 2 and index 0 as slot 3, and returnResult runs once
            // both have set their flags. A list longer than three falls to default, so nothing is
            // uploaded or returned.
            switch (uploadedUrls.size()) {
                case 3:
                    uploadPic(uploadedUrls.get(2), 3);
                    uploadPic(uploadedUrls.get(1), 2);
                    uploadPic(uploadedUrls.get(0), 1);
                    break;
                case 2:
                    firstPicUploaded = true;
                    uploadPic(uploadedUrls.get(1), 2);
                    uploadPic(uploadedUrls.get(0), 3);
                    break;
                case 1:
                    secondPicUploaded = true;
                    firstPicUploaded = true;
                    uploadPic(uploadedUrls.get(0), 3);
                    break;
                default:
                    break;
            }
        } else {
            Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
            // An empty list is reported as confirmed whatever the flag; otherwise the flag passes
            // through.
            if (uploadedUrls == null || uploadedUrls.size() == 0) {
                intent.putExtra("confrim", true);
            } else {
                intent.putExtra("confrim", flag);
            }
            setResult(103, intent);
            finish();
        }
    }

    @Override
    public void onItemSelected(int index) {
        // Keeps uploadedUrls in step with the presenter's item at the same index.
        uploadedUrls.remove(index);
        picListChanged = true;
    }

    @Override
    public void onAddClicked() {
        final AbsSelectPicDialogFragment picker = AvatarChoseFragment.newInstance(1);
        picker.show(getSupportFragmentManager(), "avatar");
        picker.setOnImagePickedListener((dialog, imagePath, imageUri) -> onPicSelected(picker, dialog, imagePath, imageUri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_company_authorization);
        initView();
    }

    @Override
    protected void titleBackAction() {
        // Back leaves through onSubmit with false, so an edited list is still uploaded before the
        // screen closes.
        onSubmit(false);
    }
}
