package com.belsabex.android.friend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.main.upload_demo.ActionActivity;
import com.dpizarro.uipicker.library.picker.PickerUI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * What the supplier-circle tests share: the screen's texts, rows found by a text they show, the
 * popup on top and its picker, typed searches and a file picked through the upload kit's chooser.
 * The screen is tall enough for the lists to lay out several rows.
 */
@Config(qualifiers = "h1600dp")
abstract class FriendTestCase extends AppTestCase {

    static List<String> texts(Activity screen) {
        return shownTexts(screen.getWindow().getDecorView());
    }

    /** The content of the popup shown last, laid out so that its lists hold their rows. */
    View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** Moves the wheel of the picker popup on top to the item and confirms it. */
    void choose(int item) {
        View picker = popup();
        ((PickerUI) picker.findViewById(R.id.picker)).slide(item);
        tap(picker.findViewById(R.id.btn_confirm));
    }

    /** The list row (or, outside a list, the view) that shows this text; fails when none does. */
    static View row(View root, String text) {
        View shown = shownWith(root, text);
        assertNotNull("no view shows " + text, shown);
        while (shown.getParent() instanceof View && !(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        return shown.getParent() instanceof RecyclerView ? shown : shownWith(root, text);
    }

    static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** Types the text and presses Enter, as a search box is used. */
    void search(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Answers the file chooser that the screen opened through ActionActivity with a new small PDF. */
    File pick(Activity screen, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("%PDF-1.4 " + name + " " + System.nanoTime()).getBytes());
        }
        ActionActivity action = follow(screen, ActionActivity.class);
        Intent chooser = shadowOf(action).getNextStartedActivityForResult().intent;
        shadowOf(action).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        return file;
    }
}
