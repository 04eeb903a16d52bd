/*
 * Robolectric tests of a tender's file screens: uploading a payment voucher, downloading tender
 * documents, uploading and withdrawing bid files with a confirmed price, the winning notice, and
 * saving a previewed image. Gallery and file choosers are never run. The test takes the intent the
 * app starts for a result and returns a file Uri with RESULT_OK. Tests change the server's seeded
 * records before opening a screen, and read them afterwards to see what the app sent. Bid-file
 * tests run in order: openUploadScreen, then openUploadDialog, then pick. pick taps the add button
 * of the dialog that openUploadDialog opened.
 */
package com.belsabex.android.jicai;

import static com.belsabex.android.jicai.TenderDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.exclusive.PicPreviewActivity;
import com.belsabex.android.main.upload_demo.ActionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fee vouchers, tender documents, bid files with a price, the winning notice
 * and the image preview.
 */
public class TenderFilesTest extends AppTestCase {

    /**
     * Writes a 40x30 blank PNG named voucher.png into the cache directory, replacing any earlier
     * one. The file name is what appears as the key among the sent bid files.
     */
    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private TenderDocumentsActivity documents(String type) {
        // Every call opens tender 1 under its name; only the type extra changes, and it decides
        // which fee the screen lists.
        return launch(TenderDocumentsActivity.class, new Intent().putExtra("exclusive_info", "1")
                .putExtra("exclusive_type", type).putExtra("tender_name", "办公楼钢材及水泥采购"));
    }

    @Test
    public void supplierUploadsAPaymentVoucher() throws IOException {
        login("13800000003", "Supplier1234");
        TenderDocumentsActivity fees = documents("2");
        // Type 2 is expected to show the document fee of 200 yuan, which is the fee this voucher
        // is uploaded for.
        waitUntil(() -> texts(fees).contains("标书文件费：200元"));
        tap(fees.findViewById(R.id.txt_upload_certificate));
        // The upload button opens a choice dialog, and its album button starts the gallery for a
        // result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.avatar_album_button));
        Intent gallery = shadowOf(fees).getNextStartedActivityForResult().intent;
        // The gallery's answer is a RESULT_OK intent whose data is the picture's file Uri.
        shadowOf(fees).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitUntil(() -> "上传成功".equals(latestToast()));
        // The upload is checked on the server's first payment record: status "1" and a stored path
        // ending in .png.
        assertEquals("1", server.records("payments").get(0).get("status"));
        assertTrue(String.valueOf(server.records("payments").get(0).get("payment_vouchers_path")).endsWith(".png"));
    }

    @Test
    public void voucherDetailNeedsAVoucher() {
        login("13800000003", "Supplier1234");
        TenderDocumentsActivity fees = documents("1");
        waitUntil(() -> texts(fees).contains("预审文件费：0元"));
        tap(fees.findViewById(R.id.txt_detail));
        // The detail is refused with a toast because this fee has no voucher yet.
        waitUntil(() -> "请先上传付款凭证".equals(latestToast()));
    }

    @Test
    public void supplierDownloadsTenderDocuments() {
        login("13800000002", "Supplier1234");
        // Tender 3's documents are opened without the tender name extra.
        TenderDocumentsActivity fees = launch(TenderDocumentsActivity.class, new Intent().putExtra("exclusive_info", "3")
                .putExtra("exclusive_type", "2"));
        RecyclerView files = fees.findViewById(R.id.file_list);
        waitUntil(() -> files.getChildCount() == 1);
        tap(files.getChildAt(0));
        TenderDocumentsFileActivity list = follow(fees, TenderDocumentsFileActivity.class);
        tap(((RecyclerView) list.findViewById(R.id.rv_tender_document_file)).getChildAt(0));
        // The file viewer is started after asynchronous work, so the test waits until an intent is
        // queued.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        follow(list, FileDisplayActivity.class);
    }

    /** Opens the bid files of tender 3's package as supplier 2, with storage access granted; returns its row. */
    private View openUploadScreen() {
        login("13800000002", "Supplier1234");
        // Both permissions and an external directory are granted before launch, so the screen's
        // storage checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        TenderUploadFilesActivity upload = launch(TenderUploadFilesActivity.class, new Intent().putExtra("exclusive_info", "3")
                .putExtra("exclusive_type", "2").putExtra("tender_name", "离心泵询比价采购"));
        RecyclerView rows = upload.findViewById(R.id.document_list);
        // Tender 3 has a single package, so exactly one row is expected.
        waitUntil(() -> rows.getChildCount() == 1);
        return rows.getChildAt(0);
    }

    /** Opens the bid-file dialog from the package's row. */
    private TenderUploadFilesActivity openUploadDialog() {
        View row = openUploadScreen();
        tap(row.findViewById(R.id.layout_upload));
        // The row's context is the activity that shows the list, so the cast returns the upload
        // screen for pick to follow.
        return (TenderUploadFilesActivity) row.getContext();
    }

    @Test
    public void supplierWithdrawsBidFiles() {
        // The first apply record is changed in place before the screen opens, so the screen loads
        // status "15" with one bid file on record.
        Map<String, Object> apply = server.records("applies").get(0);
        apply.put("apply_status", "15");
        // The map is copied into a LinkedHashMap because Map.of returns an unmodifiable map.
        apply.put("bid_file_src", new LinkedHashMap<>(Map.of("报价.pdf", "group1/M00/seed/a2_bid.pdf")));
        tap(openUploadScreen().findViewById(R.id.txt_file_detail));
        // The right button of the confirmation dialog performs the withdrawal. The status then
        // turns from "15" to "16" on the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_button));
        waitUntil(() -> "您已撤回文件".equals(latestToast()));
        assertEquals("16", apply.get("apply_status"));
    }

    /** Picks the file through the file chooser that the files dialog's add button opens. */
    private void pick(TenderUploadFilesActivity upload, Dialog files, File file) {
        // The add button starts ActionActivity, which in turn starts the system chooser for a
        // result.
        tap(files.findViewById(R.id.add_file_button));
        ActionActivity action = follow(upload, ActionActivity.class);
        Intent chooser = shadowOf(action).getNextStartedActivityForResult().intent;
        // The result goes to ActionActivity, the screen that asked for it, not to the upload
        // screen.
        shadowOf(action).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void supplierUploadsBidFilesWithAPrice() throws IOException {
        TenderUploadFilesActivity upload = openUploadDialog();
        Dialog files = ShadowDialog.getLatestDialog();
        pick(upload, files, picture());
        RecyclerView picked = files.findViewById(R.id.upload_file_list);
        waitUntil(() -> picked.getChildCount() == 1);
        tap(files.findViewById(R.id.upload_submit_button));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.price_edit)).setText("1200.456");
        ((EditText) price.findViewById(R.id.price_cfr_edit)).setText("1200");
        // 1200.456 against 1200 fails the comparison, and the price dialog stays open for a second
        // try.
        tap(price.findViewById(R.id.right_button));
        assertEquals("前后填写的投标报价不一致", latestToast());
        ((EditText) price.findViewById(R.id.price_cfr_edit)).setText("1200.45");
        tap(price.findViewById(R.id.right_button));
        waitUntil(() -> "上传成功".equals(latestToast()));
        Map<String, Object> apply = server.records("applies").get(0);
        assertEquals("15", apply.get("apply_status"));
        assertEquals("1200.45", apply.get("price"));
        // The picked file's name is the key in the record's bid_file_src map.
        assertTrue(((Map<?, ?>) apply.get("bid_file_src")).containsKey("voucher.png"));
    }

    @Test
    public void twoNamesOfOneContentAreBothSubmitted() throws IOException {
        TenderUploadFilesActivity upload = openUploadDialog();
        Dialog files = ShadowDialog.getLatestDialog();
        File first = picture();
        // A byte-for-byte copy under another name checks that files are told apart by name, not by
        // content.
        File second = new File(first.getParentFile(), "voucher-copy.png");
        Files.copy(first.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        RecyclerView picked = files.findViewById(R.id.upload_file_list);
        pick(upload, files, first);
        waitUntil(() -> picked.getChildCount() == 1);
        pick(upload, files, second);
        waitUntil(() -> picked.getChildCount() == 2);
        tap(files.findViewById(R.id.upload_submit_button));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.price_edit)).setText("1200");
        ((EditText) price.findViewById(R.id.price_cfr_edit)).setText("1200");
        tap(price.findViewById(R.id.right_button));
        waitUntil(() -> "上传成功".equals(latestToast()));
        Map<?, ?> sent = (Map<?, ?>) server.records("applies").get(0).get("bid_file_src");
        // Set equality requires exactly these two names to be sent: neither is dropped as a
        // duplicate, and nothing else is added.
        assertEquals(Set.of("voucher.png", "voucher-copy.png"), sent.keySet());
    }

    @Test
    public void bidFilesOver20MbOrANinthFileAreRefused() throws IOException {
        Map<String, Object> eight = new LinkedHashMap<>();
        // Eight files are already on record, so the add button refuses a ninth with a toast before
        // any chooser opens.
        for (int i = 1; i <= 8; i++) eight.put("file" + i + ".pdf", "group1/M00/seed/a2_bid.pdf");
        server.records("applies").get(0).put("bid_file_src", eight);
        TenderUploadFilesActivity upload = openUploadDialog();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.add_file_button));
        assertEquals("已选择8个文件", latestToast());

        // The stored files are removed so that a fresh dialog starts empty for the size check.
        server.records("applies").get(0).remove("bid_file_src");
        TenderUploadFilesActivity fresh = openUploadDialog();
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.pdf");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes a file of 21 * 1048576 = 22020096 bytes without writing data. That
            // is over the 20 * 1048576 = 20971520-byte limit named in the toast.
            file.setLength(21 * 1024 * 1024);
        }
        pick(fresh, ShadowDialog.getLatestDialog(), big);
        assertEquals("该文件大于20M", latestToast());
    }

    @Test
    public void winnerConfirmsTheWinningNotice() {
        login("13800000002", "Supplier1234");
        WinningConfirmationActivity notice = launch(WinningConfirmationActivity.class, new Intent().putExtra("tender_id", "4"));
        waitUntil(() -> texts(notice).contains("办公用品竞争性谈判采购"));
        ((EditText) notice.findViewById(R.id.winning_confirmation_contact_name_input)).setText("李供应");
        ((EditText) notice.findViewById(R.id.winning_confirmation_phone_input)).setText("13800000002");
        ((EditText) notice.findViewById(R.id.winning_confirmation_amount_input)).setText("3");
        // The submit button stays disabled while the last field is empty.
        assertFalse(notice.findViewById(R.id.winning_confirmation_submit_button).isEnabled());
        ((EditText) notice.findViewById(R.id.winning_confirmation_code_input)).setText("上海市浦东新区科技路1号");
        tap(notice.findViewById(R.id.winning_confirmation_submit_button));
        waitUntil(() -> "提交成功".equals(latestToast()));
        Map<String, Object> doc = server.records("windocs").get(0);
        assertEquals("13800000002", doc.get("link_man_tel"));
        assertEquals("上海市浦东新区科技路1号", doc.get("address"));
        // After a successful submit the screen closes itself.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void previewedImageIsSavedToTheGallery() {
        PicPreviewActivity preview = launch(PicPreviewActivity.class, new Intent()
                .putExtra("filePic", server.url() + "file.platform.example/group1/M00/seed/voucher_1.jpg").putExtra("fileName", "查看付款凭证"));
        assertTrue(texts(preview).contains("查看付款凭证"));
        // the photo view takes a long press from its own gesture detector, once the picture is there
        ImageView picture = preview.findViewById(R.id.pv);
        waitUntil(() -> picture.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent. Idling for one second, longer than the long-press timeout,
        // lets the gesture detector report a long press.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the list dialog is the save action that is clicked next.
        assertEquals("保存图片", offer.getListView().getAdapter().getItem(0));
        // saving into the gallery needs java.io opened to Robolectric (MediaStore closes a ParcelFileDescriptor)
        shadowOf(offer).clickOnItem(0);
        waitUntil(() -> "图片已保存到相册".equals(latestToast()));
    }
}
