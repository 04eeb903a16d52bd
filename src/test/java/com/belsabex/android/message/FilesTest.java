/*
 * Feeds files to WelcomeActivity as an ACTION_VIEW intent on a file URI, the way another app's
 * "open with" does. file() writes the given content into the app's cache directory. An empty file
 * is refused with a toast and nothing is stored in SearchConfigStore. A non-empty file finishes
 * the welcome screen, opens FileAdminActivity and is listed there. The rename test keeps two
 * files, then uses the rename dialog shown for the latest one to check that a duplicate name is
 * refused and a new name is stored.
 */
package com.belsabex.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.WelcomeActivity;
import com.belsabex.android.main.upload_demo.FileAdminActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.session.SearchConfigStore;

/** Files opened with the app from another app and kept in its file manager, where they are renamed. */
public class FilesTest extends AppTestCase {

    private static File file(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // getBytes uses the default charset, which makes no difference here because every
            // content string is ASCII.
            out.write(content.getBytes());
        }
        return file;
    }

    /** Opens the file with the app, as another app's "open with" does. */
    private WelcomeActivity openWith(File file) {
        return launch(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
    }

    @Test
    public void aFileOpenedWithTheAppIsKeptInTheFileManagerAndAnEmptyOneIsRefused() throws IOException {
        openWith(file("empty.pdf", ""));
        assertEquals("该文件为空", latestToast());
        // The stored upload entry stays "", so the empty file was not kept.
        assertEquals("", SearchConfigStore.getInstance(RuntimeEnvironment.getApplication()).getMainFileUpload());

        WelcomeActivity welcome = openWith(file("报价单.pdf", "%PDF-1.4 quote"));
        assertTrue(welcome.isFinishing());
        FileAdminActivity files = follow(welcome, FileAdminActivity.class);
        assertTrue(shownTexts(files.getWindow().getDecorView()).contains("报价单.pdf"));
    }

    @Test
    public void renamingAFileToANameAlreadyKeptIsRefused() throws IOException {
        openWith(file("a.pdf", "first"));
        WelcomeActivity welcome = openWith(file("b.pdf", "second"));
        assertEquals("b.pdf已拷贝到文件管理", latestToast());
        FileAdminActivity files = follow(welcome, FileAdminActivity.class);
        // The rename dialog is already open when the file manager appears for the second file,
        // prefilled with its name without the extension.
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.codeEditText);
        assertEquals("b", name.getText().toString());
        name.setText("a");
        tap(rename.findViewById(R.id.btnOK));
        // "a" would clash with the a.pdf kept earlier, so the rename is refused and the same
        // dialog is used again for the next attempt.
        assertEquals("名称不能重复", latestToast());

        name.setText("c");
        tap(rename.findViewById(R.id.btnOK));
        // Kept names are joined by the "、、]" separator in the order they were kept, with the
        // extension added back, so renaming b to c gives a.pdf followed by c.pdf.
        assertEquals("a.pdf、、]c.pdf", SearchConfigStore.getInstance(files).getMainFileUploadName());
        assertTrue(shownTexts(files.getWindow().getDecorView()).contains("c.pdf"));
    }
}
