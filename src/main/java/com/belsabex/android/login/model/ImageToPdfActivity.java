/*
 * Screen that gathers photos from a camera page into a picker list and turns them into one PDF.
 * photoPaths mirrors what the ImagePickerView shows. A result from the camera page either replaces
 * the whole list or, when editPosition holds an index, swaps one entry. The picker reports
 * removals, views, retakes and confirmation through the listener callbacks. Confirmation converts
 * the paths with PdfConverter and opens PdfBaseActivity with the file path, and onDestroy removes
 * the working folders.
 */
package com.belsabex.android.login.model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.login.cameraDemo.CameraDemoActivity;
import com.belsabex.android.user.activity.ReviewAuditMaterialActivity;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.PdfConverter;
import com.belsabex.android.utils.ToastUtils;

import download.FileDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageToPdfActivity extends BlueTitleActivity implements ImagePickerView.ImagePickerListener {


    private List<String> photoPaths;//整个相册路径
    private ImagePickerView photoManager;

    private LinearLayout emptyView;
    /**
     * -1 means a normal capture. Any other value is the index of the photo being retaken, and it
     * decides how onActivityResult reads the result.
     */
    private int editPosition = -1;

    /**
     *  跳转到拍摄界面
     */
    private void openCameraPage() {
        // Before Android 6, permissions are granted at install, so only newer versions check
        // CAMERA at runtime. Without that permission, a prompt is shown instead of the camera
        // page.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            final Dialog dialog = new Dialog(this, R.style.dialog);
            @SuppressLint("InflateParams")
            View view = View.inflate(this, R.layout.dialog_update,null);
            final TextView titleTv = view.findViewById(R.id.tv_title);
            final Button refuseButton = view.findViewById(R.id.btn_confirm);
            final Button allowButton = view.findViewById(R.id.btn_cancel);
            // The btn_confirm view is wired to the decline handler and btn_cancel to the request
            // handler.
            refuseButton.setOnClickListener(view1 -> onCameraPermissionDenied(dialog, view1));
            allowButton.setOnClickListener(view1 -> requestCameraPermission(dialog, view1));
            dialog.setCanceledOnTouchOutside(true);
            titleTv.setText("选取相机拍照,需要用到您的相机权限,请允许权限后点击相机拍照");
            dialog.setContentView(view);
            dialog.show();
        }
        else{

            Intent intent =  new Intent(this, CameraDemoActivity.class);
            // For a new capture, the current list is passed along, and the list the camera page
            // returns replaces photoPaths. A retake sends only the index.
            if(editPosition == -1&&photoPaths!=null&&photoPaths.size()>0){
                intent.putStringArrayListExtra("photoList",(ArrayList<String>)photoPaths);
            }
            intent.putExtra("photoPosition",editPosition);
            // 1104 is the request code that onActivityResult checks.
            startActivityForResult(intent, 1104);
        }
    }

    /**
     * 事件---->拍摄
     */
    private void onCameraButtonClick(View view) {
        // Reset so that a retake index left by onItemMove does not turn this capture into a
        // replacement.
        editPosition = -1;
        openCameraPage();
    }

    private void requestCameraPermission(Dialog dialog, View view) {
        // Only requests the permission and does not open the camera page. Once it is granted, the
        // user taps the capture button again, as the prompt text asks.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        dialog.dismiss();
    }

    private void onCameraPermissionDenied(Dialog dialog, View view) {
        ToastUtils.showToast(this, "您已拒绝授予相机权限,将无法正常的拍照上传图片");
        dialog.dismiss();
    }

    private void initView() {
        emptyView = findViewById(R.id.ll_review_material_empty);
        TextView camera = findViewById(R.id.tv_custom_title_save);
        camera.setVisibility(View.VISIBLE);
        camera.setText("拍摄");
        // The title bar's save slot becomes the capture button.
        camera.setOnClickListener(view -> onCameraButtonClick(view));
        photoPaths = new ArrayList<>();
        photoManager = new ImagePickerView(this,getWindow());
        photoManager.setListener(this);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInitViews() {
        setTitle2("文档pdf扫描");
    }

    @Override
    public void onItemRemoved(int position) {
        // Keeps photoPaths aligned with the picker's indexes after it removes an item.
        photoPaths.remove(position);
        if(photoPaths.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认上传事件
     */
    @Override
    public void onConfirm() {
        if(photoPaths==null||photoPaths.size()==0){
            ToastUtils.showToast(this,"请选择要上传的图片");
        }else{
            // A null return from the converter is treated as a failed conversion.
            File file = PdfConverter.imagesToPdf(photoPaths,this);
            if(file==null){
                ToastUtils.showToast(this,"转换失败");

            }else{
                Intent intent = new Intent(this, PdfBaseActivity.class);
                intent.putExtra("pdf_file", file.toString());
                startActivity(intent);
            }

        }
    }

    @Override
    public void onItemEdit(int position) {

        Intent intent = new Intent(this, ReviewAuditMaterialActivity.class);
        StringBuilder sbPicPath = new StringBuilder();
        // Joins the paths with the 、 separator, so a, b, c becomes a、b、c; position tells the
        // viewer which image to show.
        for(int i =0;i<photoPaths.size();i++)
        {
            if(i==photoPaths.size()-1){
                sbPicPath.append(photoPaths.get(i));
            }else{
                sbPicPath.append(photoPaths.get(i)).append("、");
            }
        }
        intent.putExtra("pic",sbPicPath.toString());
        intent.putExtra("title","查看图片");
        intent.putExtra("position",position);
        intent.putExtra("isPdf",true);
        startActivity(intent);
    }

    @Override
    public void onItemMove(int position) {
        editPosition = position;
        openCameraPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 用户关闭了拍照页面的情况 */
        if(resultCode == RESULT_CANCELED) {
            return;
        }


        /* 拍照任务完成后的回调 */
        if(requestCode == 1104) {
            /* 编辑某一张图片时的操作 */
            if (editPosition != -1) {
                // For a retake, the result is a single path that replaces the entry at
                // editPosition in both the picker and photoPaths.
                String photoPath = data.getStringExtra("photoByte");

                /* 刷新图片 */
                photoManager.addImage(photoPath, editPosition);
                /* 刷新数据,用新拍的图片取代原来的图片 */
                photoPaths.remove(editPosition);//移除原来路径
                // Removing and then inserting at the same index keeps the list's length and order.
                photoPaths.add(editPosition,photoPath);
            } else {

                /* 刷新图片 */
                List<String> newPaths = data.getStringArrayListExtra("photoByte");
                // For a normal capture, the result is the whole list. An empty or missing list
                // clears the picker and photoPaths and shows the empty view.
                if(newPaths==null||newPaths.size()==0){
                    photoManager.setImages(new ArrayList<>());
                    /* 刷新数据 */
                    photoPaths.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                photoManager.setImages(newPaths);
                /* 刷新数据 */
                photoPaths.clear();
                photoPaths.addAll(newPaths);
            }

            emptyView.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState,R.layout.fragment_review_material);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            // Exceptions from the deletions are only printed, so a cleanup failure does not
            // interrupt closing the activity.
            if(FileDirs.getPicDir(this).exists()){
                FileUtils.deleteDir(FileDirs.getPicDir(this));
            }
            if(FileDirs.getFileDir(this).exists()){
                FileUtils.deleteDir(FileDirs.getOfficeDir(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
