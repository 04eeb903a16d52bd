package com.belsabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.user.activity.SettingFaceActivity;
import com.belsabex.android.user.activity.UserSettingActivity;
import com.belsabex.android.user.face.FaceTrackerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;

import app.session.UserPrefsStore;

/** Face login on and off in the settings: the password is asked and checked before the face is taken. */
public class FaceLoginSettingTest extends UserTestCase {

    /** Taps the face image and confirms its dialog with this password. */
    private void confirmWith(SettingFaceActivity screen, String password) {
        tap(screen.findViewById(R.id.camera_imager));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_password)).setText(password);
        tap(dialog.findViewById(R.id.dialog_button_cancel));
    }

    @Test
    public void faceLoginNeedsTheRightPasswordThenStoresTheFace() throws IOException {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        tapShown(main.findViewById(R.id.ban_warning));
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        tapShown(settings.findViewById(R.id.row_sixth));
        SettingFaceActivity screen = follow(settings, SettingFaceActivity.class);

        confirmWith(screen, "");
        assertEquals("请先输入密码", latestToast());
        confirmWith(screen, "Wrong12345");
        waitUntil(() -> "密码错误!".equals(latestToast()));

        confirmWith(screen, "Buyer1234");
        waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // a camera that sees no face: the tracker says so on the screen
        beforeTheCamera(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB));
        TextView hint = launch(FaceTrackerActivity.class, capture.intent).findViewById(R.id.face_hint);
        waitUntil(() -> hint.isShown() && "检测不到人脸".equals(hint.getText().toString()));

        faceBeforeTheCamera();
        FaceTrackerActivity tracker = launch(FaceTrackerActivity.class, capture.intent);
        // the tracker follows the face in the camera's frames, takes it once it moved, and uploads it
        waitUntil(tracker::isFinishing);
        shadowOf(screen).receiveResult(capture.intent, shadowOf(tracker).getResultCode(), shadowOf(tracker).getResultIntent());
        assertTrue(UserPrefsStore.getInstance(screen).isFaceLogin());
        assertEquals("1", server.records("users").stream().filter(u -> "13800000001".equals(u.get("user_mobile")))
                .findFirst().orElseThrow().get("face"));
    }
}
