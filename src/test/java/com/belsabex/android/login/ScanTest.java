/*
 * Covers two capture paths. MyCropActivity, launched with ocr_type "2", takes a picture, sends it
 * for recognition, and returns result code 1101 with the recognised text in the confrimInfo extra.
 * A second test follows the camera choice, the in-app dialog and the system permission grant
 * through to an ACTION_IMAGE_CAPTURE intent. ImageToPdfActivity refuses an upload with no pages,
 * then collects pages shot in CameraDemoActivity, whose pictures come from the file named by
 * CameraView.PICTURE_PROPERTY. It turns them into one PDF, and iText's PdfReader checks the page
 * count.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belsabex.android.R;
import com.belsabex.android.login.cameraDemo.CameraDemoActivity;
import com.belsabex.android.login.model.ImageToPdfActivity;
import com.belsabex.android.login.model.PdfBaseActivity;
import com.google.android.cameraview.CameraView;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reading text from a cropped photo through OCR, and scanning pages into one PDF. */
public class ScanTest extends AccountTestCase {

    @Test
    public void croppedPhotoIsRecognised() throws IOException {
        MyCropActivity crop = launch(MyCropActivity.class, new Intent().putExtra("ocr_type", "2"));
        pickPicture(crop, crop.findViewById(R.id.emptyLayout));
        tap(crop.findViewById(R.id.recognizeButton));
        waitUntil(crop::isFinishing);
        // The test pins this exact result code, which the activity sets on finishing, rather than
        // RESULT_OK.
        assertEquals(1101, shadowOf(crop).getResultCode());
        // the stand-in OCR answers with the size of the picture it read: the crop view's 200 px frame
        assertEquals("200x200", shadowOf(crop).getResultIntent().getStringExtra("confrimInfo"));
    }

    @Test
    public void allowingTheCameraOpensIt() {
        MyCropActivity crop = launch(MyCropActivity.class, new Intent().putExtra("ocr_type", "2"));
        tap(crop.findViewById(R.id.emptyLayout));
        // The picture chooser is a DialogFragment found by its "avatar" tag, and its dialog holds
        // the camera and album buttons.
        DialogFragment chooser = (DialogFragment) crop.getSupportFragmentManager().findFragmentByTag("avatar");
        tap(chooser.requireDialog().findViewById(R.id.avatar_camera_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.phone_or_email_send)); // 允许
        // the system asks, and the user allows
        ShadowActivity.PermissionsRequest asked = shadowOf(crop).getLastRequestedPermission();
        // Robolectric only records a permission request, so the test grants CAMERA itself and then
        // delivers the result. It uses the request code and permissions the activity asked with,
        // so the activity recognises its own request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        crop.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        ShadowActivity.IntentForResult camera = shadowOf(crop).getNextStartedActivityForResult();
        // A missing camera intent maps to a null action, so the assertion reports a mismatch
        // instead of throwing a NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera == null ? null : camera.intent.getAction());
    }

    @Test
    public void scannedPagesBecomeOnePdf() throws IOException {
        // CAMERA is granted before launch, so the scan screen finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageToPdfActivity scan = launch(ImageToPdfActivity.class);
        tap(scan.findViewById(R.id.account_get_code_two_confirm));
        // Confirming with no pages yet is refused with a toast asking for pictures.
        assertEquals("请选择要上传的图片", latestToast());
        tap(scan.findViewById(R.id.tv_custom_title_save));
        // the camera sees a page: each shot is cropped in the crop dialog, and 确定 hands the pages back
        File page = File.createTempFile("page", ".png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // A blank 400x600 PNG written to a temp file serves as the picture each 拍照 shot
            // returns once PICTURE_PROPERTY points at it.
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CameraView.PICTURE_PROPERTY, page.getPath());
        try {
            CameraDemoActivity camera = openStep(scan, CameraDemoActivity.class);
            // Two rounds of shutter and crop-dialog 确定 add two pages, which the photo counter then
            // shows as "2".
            for (int i = 0; i < 2; i++) {
                tapText(camera.getWindow().getDecorView(), "拍照");
                tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            }
            assertEquals("2", ((TextView) camera.findViewById(R.id.photo_count_text)).getText().toString());
            tapText(camera.getWindow().getDecorView(), "确定");
            returnTo(scan, camera);
            // each page shows its thumbnail, its number and 删除, wholly, in the page list
            View delete = ((ViewGroup) scan.findViewById(R.id.new_post_grid)).getChildAt(1).findViewById(R.id.item_grid_delete);
            Rect shown = new Rect();
            // The second item's delete view counts as wholly shown only if its visible rectangle
            // is as tall as the view itself, so a row clipped by the grid fails.
            assertTrue(delete.getGlobalVisibleRect(shown) && shown.height() == delete.getHeight());
        } finally {
            // The property is cleared in finally so a failed assertion cannot leave it set for
            // later tests in the same JVM.
            System.clearProperty(CameraView.PICTURE_PROPERTY);
        }
        tap(scan.findViewById(R.id.account_get_code_two_confirm));
        PdfBaseActivity pdf = follow(scan, PdfBaseActivity.class);
        File file = new File(pdf.getIntent().getStringExtra("pdf_file"));
        assertTrue(file.exists());
        // Two shots must produce a PDF of exactly two pages.
        assertEquals(2, new PdfReader(file.getPath()).getNumberOfPages());
    }
}
