/*
 * Collects an offer through OfferInquiryView, uploads any attached pictures, then sends the offer
 * as a new quote or, when "is_Edit" is set, as an edit of an existing one. Three lists track the
 * pictures: fileTypes has one entry per shown picture, either the marker "图片" for a picture
 * already on the server or the local path still to upload, while filePaths and fileNames hold
 * server paths and names. On submit, each fileTypes index i is given slot 8 - i, unused slots are
 * preset done, and each finished upload marks its slot. When all eight flags are true the offer is
 * built from the server paths and sent.
 */
package com.belsabex.android.quick_bidding;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.ImmediatelyOfferData;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.offer.OfferInquiryView;

import app.request2.ImmediatelyOfferRequest;
import app.request2.ImmediatelyOfferRequest2;
import app.request2.UploadFileRequest;

/**
 * 立即报价界面
 */

public class ImmediatelyOfferActivity extends BlueTitleActivity implements OfferInquiryView.OnOfferActionListener {

    private OfferInquiryView offerPresenter;
    /**
     * fileTypes can be longer than the other two, because a picked picture gets a filePaths and
     * fileNames entry only after its upload succeeds.
     */
    private List<String> fileTypes, filePaths, fileNames;
    private ImmediatelyOfferData offerData;
    /**
     * One flag per upload slot; the offer is sent only when all eight are true.
     */
    private boolean uploaded8, uploaded7, uploaded6, uploaded5, uploaded4, uploaded3, uploaded2, uploaded1;

    /**
     * Adds a picture already on the server: shows it by full URL but records only its server path
     * and name, marked as needing no upload; an empty path adds nothing.
     */
    private void addPicture(String path, String name) {
        if (!TextUtils.isEmpty(path)) {
            offerPresenter.appendImage(ServerAddress.getImageUrl() + path);
            filePaths.add(path);
            fileNames.add(name);
            fileTypes.add("图片");
        }
    }

    private void onPicChosen(AbsSelectPicDialogFragment absSelectPicDialogFragment, DialogFragment absDialogFragment, String imagePath, String imageUri) {
        absSelectPicDialogFragment.dismiss();
        offerPresenter.appendImage(imageUri);
        // Stores the local path, not the marker, so submitting later uploads this picture.
        fileTypes.add(imagePath);
    }
    /**
     * 提交报价
     */
    private void submitOffer() {
        // Without offer data set by submitOffer(ImmediatelyOfferData), nothing is sent.
        if (offerData != null) {
            if (filePaths.size() != 0) {
                ImmediatelyOfferData.QualificationsSrcBean qualificationsSrcBean = new ImmediatelyOfferData.QualificationsSrcBean();
                List<String> name = new ArrayList<>();
                List<String> url = new ArrayList<>();
                // Pairs names with paths by index, so fileNames must have at least as many entries
                // as filePaths.
                for (int i = 0; i < filePaths.size(); i++) {
                    name.add(fileNames.get(i));
                    url.add(filePaths.get(i));
                }
                qualificationsSrcBean.setName(name);
                qualificationsSrcBean.setUrl(url);
                offerData.setQualifications_src(qualificationsSrcBean);
            } else {
                // With no pictures the server still gets empty name and URL lists rather than
                // none.
                ImmediatelyOfferData.QualificationsSrcBean qualificationsSrcBean = new ImmediatelyOfferData.QualificationsSrcBean();
                qualificationsSrcBean.setName(new ArrayList<String>());
                qualificationsSrcBean.setUrl(new ArrayList<String>());
                offerData.setQualifications_src(qualificationsSrcBean);
            }
            // The edit request also carries the "inquiry_id" extra; both branches finish the
            // screen on success and re-enable submit on failure.
            if (getIntent().getBooleanExtra("is_Edit",false)){
                ImmediatelyOfferRequest2 editRequest = new ImmediatelyOfferRequest2(this);
                editRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showToast(ImmediatelyOfferActivity.this,"修改报价成功");
                        finish();
                    }
                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtils.showToast(ImmediatelyOfferActivity.this, message);
                        offerPresenter.setSubmitEnabled(true);
                    }
                });
                editRequest.submit(offerData,getIntent().getStringExtra("inquiry_id"));
            }else {
                ImmediatelyOfferRequest offerRequest = new ImmediatelyOfferRequest(this);
                offerRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtils.showToast(ImmediatelyOfferActivity.this, "报价成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtils.showToast(ImmediatelyOfferActivity.this, message);
                        offerPresenter.setSubmitEnabled(true);
                    }
                });
                offerRequest.request(offerData);
            }
        }
    }

    /**
     * slot runs from 1 to 8 and maps back to fileTypes index 8 - slot, so slot 8 is index 0 and
     * slot 6 is index 2.
     */
    private void uploadFile(String imagePath, int slot) {
        // Already on the server, so the slot is marked done at once with no request.
        if ("图片".equals(imagePath)) {
            if (slot == 1)
                uploaded1 = true;
            if (slot == 2)
                uploaded2 = true;
            if (slot == 3)
                uploaded3 = true;
            if (slot == 4)
                uploaded4 = true;
            if (slot == 5)
                uploaded5 = true;
            if (slot == 6)
                uploaded6 = true;
            if (slot == 7)
                uploaded7 = true;
            if (slot == 8)
                uploaded8 = true;
            // This check also runs after each synchronous slot, but the caller passes slot 8 last,
            // so with no pending uploads the offer goes out on that final call.
            if (uploaded8 && uploaded7 && uploaded6 && uploaded5 && uploaded4 && uploaded3 && uploaded2 && uploaded1) {
                submitOffer();
            }
        } else {
            UploadFileRequest uploadRequest = new UploadFileRequest(this);
            uploadRequest.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
                @Override
                public void onSuccess(UpLoadFileData data) {
                    String url = data.getPath();
                    // Replacing the local path with the marker means a later resubmit will not
                    // upload this picture again.
                    fileTypes.set(8 - slot, "图片");
                    // Paths are appended in the order uploads finish, not in picture order.
                    filePaths.add(url);
                    fileNames.add(FileUtils.getFileName(url));
                    if (slot == 1)
                        uploaded1 = true;
                    if (slot == 2)
                        uploaded2 = true;
                    if (slot == 3)
                        uploaded3 = true;
                    if (slot == 4)
                        uploaded4 = true;
                    if (slot == 5)
                        uploaded5 = true;
                    if (slot == 6)
                        uploaded6 = true;
                    if (slot == 7)
                        uploaded7 = true;
                    if (slot == 8)
                        uploaded8 = true;
                    if (uploaded8 && uploaded7 && uploaded6 && uploaded5 && uploaded4 && uploaded3 && uploaded2 && uploaded1)
                        submitOffer();
                }

                @Override
                public void onFailed(String message, int code) {
                    ToastUtils.showToast(ImmediatelyOfferActivity.this, message);
                    // The slot flag stays false, so the offer is not sent; submitting again resets
                    // the flags and uploads only the entries still holding local paths.
                    offerPresenter.setSubmitEnabled(true);
                }
            });
            uploadRequest.request(imagePath);
        }
    }

    private void initView() {
        fileTypes = new ArrayList<>();
        filePaths= new ArrayList<>();
        fileNames = new ArrayList<>();
        // Edit mode builds the form from the existing quote's inquiry id, type, inquiry company id
        // and bidding id; a new quote needs only the bidding id.
        if (getIntent().getBooleanExtra("is_Edit",false)){
            offerPresenter = new OfferInquiryView(this, getWindow(), getIntent().getStringExtra("inquiry_id"),getIntent().getStringExtra("Type"),getIntent().getStringExtra("inquiry_company_id"),getIntent().getStringExtra("Biddingid"));
        }else {
            offerPresenter = new OfferInquiryView(this, getWindow(),getIntent().getStringExtra("Biddingid"));
        }
        offerPresenter.setOnOfferActionListener(this);
    }

    @Override
    protected void onInitViews() {
        if (getIntent().getBooleanExtra("is_Edit",false)){
            setTitle2("修改报价");
        }else {
            setTitle2("立即报价");
        }
    }

    @Override
    public void showPictures(List<QuoteDetailResult.PicNameOrUrlData> picture_url) {
        for (QuoteDetailResult.PicNameOrUrlData pictureUrl : picture_url) {
            // Only paths ending in .png, .jpg or .jpeg, matched case-sensitively, become pictures;
            // other attachments are skipped.
            if (pictureUrl.getPath().endsWith(".png") || pictureUrl.getPath().endsWith(".jpg") || pictureUrl.getPath().endsWith(".jpeg")) {
                addPicture(pictureUrl.getPath(),pictureUrl.getName());
            }
        }
    }

    @Override
    public void onPictureRemoved(int index) {
        // Bounds checks are needed because pictures picked but not yet uploaded have no entry in
        // these lists.
        if (filePaths.size() > index){
            filePaths.remove(index);
        }
        if (fileNames.size() > index){
            fileNames.remove(index);
        }
        fileTypes.remove(index);
    }

    @Override
    public void onAddPicture() {
        // The chooser gets the remaining room out of eight pictures, for example 5 when 3 are
        // already attached.
        final AbsSelectPicDialogFragment dialogFragment = AvatarChoseFragment.newInstance(8 - fileTypes.size());
        FragmentManager fm = getSupportFragmentManager();
        dialogFragment.show(fm, "avatar");
        dialogFragment.setOnImagePickedListener((absDialogFragment, imagePath, imageUri) -> onPicChosen(dialogFragment, absDialogFragment, imagePath, imageUri));
    }

    @Override
    public void submitOffer(ImmediatelyOfferData offerData) {
        // Stays disabled until an upload or the offer request fails, or the screen finishes, so a
        // second submit cannot start.
        offerPresenter.setSubmitEnabled(false);
        this.offerData = offerData;
        // Cleared each time so flags from an earlier, failed attempt cannot trigger a send.
        uploaded1 = uploaded2 = uploaded3 = uploaded4 = uploaded5 = uploaded6 = uploaded7 = uploaded8 = false;
        // Each case presets the slots it does not use and uploads the others from slot 9 - size up
        // to slot 8; with 3 pictures, slots 1 to 5 are preset and indices 2, 1 and 0 go to slots
        // 6, 7 and 8.
        switch (fileTypes.size()) {
            case 0:
                submitOffer();
                break;
            case 1:
                uploaded1 = uploaded2 = uploaded3 = uploaded4 = uploaded5 = uploaded6 = uploaded7 = true;
                uploadFile(fileTypes.get(0), 8);
                break;
            case 2:
                uploaded1 = uploaded2 = uploaded3 = uploaded4 = uploaded5 = uploaded6 = true;
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 3:
                uploaded1 = uploaded2 = uploaded3 = uploaded4 = uploaded5 = true;
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 4:
                uploaded1 = uploaded2 = uploaded3 = uploaded4 = true;
                uploadFile(fileTypes.get(3), 5);
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 5:
                uploaded1 = uploaded2 = uploaded3 = true;
                uploadFile(fileTypes.get(4), 4);
                uploadFile(fileTypes.get(3), 5);
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 6:
                uploaded1 = uploaded2 = true;
                uploadFile(fileTypes.get(5), 3);
                uploadFile(fileTypes.get(4), 4);
                uploadFile(fileTypes.get(3), 5);
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 7:
                uploaded1 = true;
                uploadFile(fileTypes.get(6), 2);
                uploadFile(fileTypes.get(5), 3);
                uploadFile(fileTypes.get(4), 4);
                uploadFile(fileTypes.get(3), 5);
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
            case 8:
                uploadFile(fileTypes.get(7), 1);
                uploadFile(fileTypes.get(6), 2);
                uploadFile(fileTypes.get(5), 3);
                uploadFile(fileTypes.get(4), 4);
                uploadFile(fileTypes.get(3), 5);
                uploadFile(fileTypes.get(2), 6);
                uploadFile(fileTypes.get(1), 7);
                uploadFile(fileTypes.get(0), 8);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent(savedInstanceState, R.layout.activity_immediately_offer);
        initView();

    }
}
