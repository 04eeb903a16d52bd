/*
 * Checks FileDisplayActivity. A push carrying a zip URL is routed through
 * PushRoutingTest.openPush, and the activity downloads the file from the test server. It shows the
 * file name and byte size with a no-preview notice. The share action must start ACTION_SEND with a
 * stream from the app's provider, and "open with" must start ACTION_VIEW on the downloaded file.
 * An address without an http scheme is refused with an alert and no download.
 */
package com.belsabex.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.FileDisplayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Downloading a file, showing it in the reader, and handing it to another app. */
public class FilePreviewTest extends AppTestCase {

    /** An archive (the tender's drawings) is shown with its size and offered to other apps, as the reader can't open it. */
    @Test
    public void aPushedArchiveIsDownloadedShownSharedAndOpenedElsewhere() {
        // The URL is built on the test server's own address, so the download is answered locally.
        String url = server.url() + "file.platform.example/group1/M00/seed/t1_drawings.zip";
        Intent next = PushRoutingTest.openPush("supplier", "{\"type\":\"2\",\"url\":\"" + url + "\"}");
        FileDisplayActivity display = launch(FileDisplayActivity.class, next);
        // (?s) lets the dot span line breaks, and the pattern requires the file name, a newline,
        // then a byte count with no leading zero, so a 0-byte download does not match.
        waitUntil(() -> shownTexts(display.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.matches("(?s).*t1_drawings\\.zip\n[1-9]\\d* 字节")));
        assertTrue(shownTexts(display.getWindow().getDecorView()).contains("该文件暂不支持预览"));

        tapShown(display.findViewById(R.id.share_img));
        Intent share = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream must be a content URI under the app's provider authority, not a raw file
        // path.
        assertEquals("com.belsabex.android.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        tapText(display.getWindow().getDecorView(), "用其他应用打开");
        Intent view = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("t1_drawings.zip"));
    }

    @Test
    public void anAddressWithoutHttpIsRefused() {
        launch(FileDisplayActivity.class, new Intent().putExtra("fileUrl", "group1/M00/seed/t1_tender.pdf")
                .putExtra("fileName", "招标文件.pdf"));
        // The file URL has no http prefix, so the screen shows an alert instead of starting a
        // download.
        assertEquals("文件的url地址不合法哟，无法进行下载", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
