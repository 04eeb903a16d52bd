/*
 * Lets the user keep up to ten qualification images and saves them back to ten numbered
 * CompanyPreferences slots before returning to the caller. initView fills both imagePaths and
 * QualificationUploadView from the stored slots, and picking or removing an image edits both lists
 * and sets imagesChanged. onSubmit either returns at once or, when images changed, calls
 * uploadFile once per image, and each finished upload sets one of the ten done flags. returnResult
 * runs only when all ten flags are true, and sends result code 105 with the saved confirm value.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import app.account.ui.QualificationUploadView;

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
import com.belsabex.android.utils.ToastUtils;

import app.request2.UploadFileRequest;

import app.session.CompanyPreferences;

import java.util.ArrayList;
import java.util.List;

public class QualificationDocumentsActivity extends TitleActivity implements QualificationUploadView.QualificationListener {
    /**
     * Raw image paths in display order; position i is written to slot i+1 on submit. Stored
     * entries hold the path without the server prefix, and picked entries hold the path given by
     * the picker.
     */
    private List<String> imagePaths;
    private QualificationUploadView imagePresenter;
    /**
     * Set by adding or removing an image; while false, onSubmit skips all uploads and returns at
     * once.
     */
    private boolean imagesChanged;
    private LoadingDialog loadingDialog;
    /**
     * Kept so that returnResult, which runs later from an upload callback, can report the confirm
     * value passed to onSubmit.
     */
    private boolean confirmed;

    /**
     * One completion flag per preference slot, where doneN stands for slot N. onSubmit pre-sets
     * the flags of unused slots to true, so the all-true check needs only the uploads actually
     * started.
     */
    private boolean done1;
    private boolean done2;
    private boolean done3;
    private boolean done4;
    private boolean done5;
    private boolean done6;
    private boolean done7;
    private boolean done8;
    private boolean done9;
    private boolean done10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_qualification_documents);
        initView();
    }

    @Override
    protected void initContent() {
        setTitleText("资质文件");
    }

    private void initView() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("保存中...");
        loadingDialog.setCancelable(true);
        imagePaths = new ArrayList<String>();
        ((EnableLinearLayout) findViewById(R.id.el_layout)).setNoClick(getIntent().getBooleanExtra("renewal",false));
        imagePresenter = new QualificationUploadView(this, getWindow());
        imagePresenter.setOnUploadListener(this);

        // Slots are read in order and empty ones are skipped, so the list is compacted: if only
        // slots 1 and 3 hold paths, imagePaths is [p1, p3], and on submit p3 is written to slot 2.
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList1());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList2());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList3());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList4());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList5());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList6());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList7());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList8());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList9());
        addImagePath(CompanyPreferences.getInstance(this).getPicUriList10());
    }

    /**
     * Empty or null paths are ignored. The view gets the full URL (image server prefix plus path),
     * while imagePaths keeps the raw path that is stored back into preferences.
     */
    private void addImagePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            imagePresenter.addItem(ServerAddress.getImageUrl() + path);
            imagePaths.add(path);
        }
    }

    @Override
    public void onSubmit(boolean confrim) {
        confirmed = confrim;
        // Uploads happen only when the list changed and is non-empty; an unchanged list or an
        // empty list takes the immediate return path.
        if (imagesChanged && imagePaths != null && imagePaths.size() != 0) {
            //upload the images first
            loadingDialog.show();
            // Clears any flags left from an earlier attempt, such as one that stopped on a failed
            // upload, so completion is judged only on this submit.
            done1 = done2 = done3 = done4 = done5 = done6 = done7 = done8 = done9 = done10 = false;
            // For n images, the flags for slots n+1..10 are set true and those slots are cleared,
            // and image i is sent to slot i+1. For example, with 3 images, done4..done10 become
            // true, slots 4..10 are set to null, and indices 2, 1, 0 go to slots 3, 2, 1.
            switch (imagePaths.size()) {
                case 1:
                    done2 = true;
                    done3 = true;
                    done4 = true;
                    done5 = true;
                    done6 = true;
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    // A path containing "group1" completes inside uploadFile, so returnResult and
                    // finish() can run before the slot-clearing lines below. Those lines still
                    // run, because finish() does not stop this method.
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList2(null);
                    CompanyPreferences.getInstance(this).setPicUriList3(null);
                    CompanyPreferences.getInstance(this).setPicUriList4(null);
                    CompanyPreferences.getInstance(this).setPicUriList5(null);
                    CompanyPreferences.getInstance(this).setPicUriList6(null);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 2:
                    done3 = true;
                    done4 = true;
                    done5 = true;
                    done6 = true;
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    // Calls go from the highest index down to index 1, so when every path
                    // completes synchronously, done1 is the last flag set and completion fires on
                    // the final call.
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList3(null);
                    CompanyPreferences.getInstance(this).setPicUriList4(null);
                    CompanyPreferences.getInstance(this).setPicUriList5(null);
                    CompanyPreferences.getInstance(this).setPicUriList6(null);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 3:
                    done4 = true;
                    done5 = true;
                    done6 = true;
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList4(null);
                    CompanyPreferences.getInstance(this).setPicUriList5(null);
                    CompanyPreferences.getInstance(this).setPicUriList6(null);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 4:
                    done5 = true;
                    done6 = true;
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList5(null);
                    CompanyPreferences.getInstance(this).setPicUriList6(null);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 5:
                    done6 = true;
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList6(null);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 6:
                    done7 = true;
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(5),6);
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList7(null);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 7:
                    done8 = true;
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(6),7);
                    uploadFile(imagePaths.get(5),6);
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList8(null);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 8:
                    done9 = true;
                    done10 = true;
                    uploadFile(imagePaths.get(7),8);
                    uploadFile(imagePaths.get(6),7);
                    uploadFile(imagePaths.get(5),6);
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList9(null);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 9:
                    done10 = true;
                    uploadFile(imagePaths.get(8),9);
                    uploadFile(imagePaths.get(7),8);
                    uploadFile(imagePaths.get(6),7);
                    uploadFile(imagePaths.get(5),6);
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    CompanyPreferences.getInstance(this).setPicUriList10(null);
                    break;
                case 10:
                    uploadFile(imagePaths.get(9),10);
                    uploadFile(imagePaths.get(8),9);
                    uploadFile(imagePaths.get(7),8);
                    uploadFile(imagePaths.get(6),7);
                    uploadFile(imagePaths.get(5),6);
                    uploadFile(imagePaths.get(4),5);
                    uploadFile(imagePaths.get(3),4);
                    uploadFile(imagePaths.get(2),3);
                    uploadFile(imagePaths.get(1),2);
                    uploadFile(imagePaths.get(0),1);
                    break;
                // A size above ten matches no case, so no upload starts and no result is returned
                // from this call.
                default:
                    break;
            }
        } else {
            //return intent
            Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
            // An empty list always reports true for "confrim"; otherwise the caller's value is
            // passed through.
            if(imagePaths != null && imagePaths.size() != 0){
                intent.putExtra("confrim", confrim);
            }else{
                intent.putExtra("confrim", true);
            }
            setResult(105, intent);
            // With no images left, every slot is cleared so the stored state matches the empty
            // list.
            if(imagePaths == null || imagePaths.size() == 0){
                CompanyPreferences.getInstance(this).setPicUriList1(null);
                CompanyPreferences.getInstance(this).setPicUriList2(null);
                CompanyPreferences.getInstance(this).setPicUriList2(null);
                CompanyPreferences.getInstance(this).setPicUriList3(null);
                CompanyPreferences.getInstance(this).setPicUriList4(null);
                CompanyPreferences.getInstance(this).setPicUriList5(null);
                CompanyPreferences.getInstance(this).setPicUriList6(null);
                CompanyPreferences.getInstance(this).setPicUriList7(null);
                CompanyPreferences.getInstance(this).setPicUriList8(null);
                CompanyPreferences.getInstance(this).setPicUriList9(null);
                CompanyPreferences.getInstance(this).setPicUriList10(null);
            }
            finish();
        }
    }

    /**
     * Reached only from an upload completion once all ten done flags are true. It also dismisses
     * the saving dialog that onSubmit showed.
     */
    private void returnResult(){
        Intent intent = new Intent(this, EnterpriseCertificationActivity.class);

        intent.putExtra("confrim", confirmed);
        setResult(105, intent);
        loadingDialog.dismiss();
        finish();
    }

    /**
     * index is the 1-based preference slot (1..10) that receives the final path; it is always the
     * list position plus one.
     */
    private void uploadFile(final String imagePath, final int index){

        /**
         *  paths containing 'group1' are already stored on the server,
         *  so they are taken over without uploading.
         */
        if(imagePath.contains("group1")){
            // Only the branch whose number equals index runs; it marks that slot done and stores
            // the path unchanged.
            if(index == 10){
                done10 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList10(imagePath);
            }
            if(index == 9){
                done9 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList9(imagePath);
            }
            if(index == 8){
                done8 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList8(imagePath);
            }
            if(index == 7){
                done7 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList7(imagePath);
            }
            if(index == 6){
                done6 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList6(imagePath);
            }
            if(index == 5){
                done5 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList5(imagePath);
            }
            if(index == 4){
                done4 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList4(imagePath);
            }
            if(index == 3){
                done3 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList3(imagePath);
            }
            if(index == 2){
                done2 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList2(imagePath);
            }
            if(index == 1){
                done1 = true;
                CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList1(imagePath);
            }
            // Completes the submit if this was the last outstanding slot; otherwise a pending
            // network upload will run the same check later.
            if(done1 && done2 && done3 && done4 && done5 && done6 && done7 && done8 && done9 && done10){
                returnResult();
            }
            return;
        }

        // A new request and listener are made per image, and index is captured so each response
        // writes to its own slot.
        UploadFileRequest request = new UploadFileRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
            @Override
            public void onSuccess(UpLoadFileData uploadFileResPostData) {
                // The slot stores the path returned by the server, not the path that was uploaded.
                String picUri = uploadFileResPostData.getPath();
                if(index == 10){
                    done10 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList10(picUri);
                }
                if(index == 9){
                    done9 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList9(picUri);
                }
                if(index == 8){
                    done8 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList8(picUri);
                }
                if(index == 7){
                    done7 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList7(picUri);
                }
                if(index == 6){
                    done6 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList6(picUri);
                }
                if(index == 5){
                    done5 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList5(picUri);
                }
                if(index == 4){
                    done4 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList4(picUri);
                }
                if(index == 3){
                    done3 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList3(picUri);
                }
                if(index == 2){
                    done2 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList2(picUri);
                }
                if(index == 1){
                    done1 = true;
                    CompanyPreferences.getInstance(QualificationDocumentsActivity.this).setPicUriList1(picUri);
                }
                // Responses can arrive in any order; whichever callback sets the last missing flag
                // triggers returnResult.
                if(done1 && done2 && done3 && done4 && done5 && done6 && done7 && done8 && done9 && done10){
                    returnResult();
                }

            }

            @Override
            public void onFailed(String message, int errorcode) {
                // Flags already set stay set and the activity stays open, so the user can submit
                // again; onSubmit then resets the flags and repeats the uploads, since
                // imagesChanged is still true.
                loadingDialog.dismiss();
                ToastUtils.showToast(QualificationDocumentsActivity.this, message);
            }
        });
        // Sends the path held in imagePaths for this image; the outcome reaches the listener
        // above.
        request.request(imagePath);
    }

    @Override
    public void onItemSelected(int index) {
        // The view's index must match imagePaths, which holds because every add goes to both in
        // the same order.
        imagePaths.remove(index);
        imagesChanged = true;
    }

    @Override
    public void onAddClicked() {
        // The picker limit is the space left under ten; for example, with 7 images, up to 3 more
        // can be chosen.
        final AbsSelectPicDialogFragment avatarChoseFragment = AvatarChoseFragment.newInstance(10-imagePaths.size());
        avatarChoseFragment.show(getSupportFragmentManager(), "avatar");
        // The listener is attached after show(); each pick is routed to onImageSelected with this
        // fragment.
        avatarChoseFragment.setOnImagePickedListener((dialog, path, url) -> onImageSelected(avatarChoseFragment, dialog, path, url));
    }

    /**
     * Closes the picker, shows the image by its url and keeps its path for upload. A new path has
     * no "group1" marker, so it is sent through the network upload unless the picker's path
     * contains it.
     */
    private void onImageSelected(AbsSelectPicDialogFragment avatarChoseFragment, DialogFragment dialog, String path, String url) {
        avatarChoseFragment.dismiss();
        imagesChanged = true;
        imagePresenter.addItem(url);
        imagePaths.add(path);
    }



    @Override
    protected void titleBackAction() {
        onSubmit(false);
    }
}
