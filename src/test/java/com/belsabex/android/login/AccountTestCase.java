package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Helpers of the account screens' tests: their input rows, pictures and pickers. */
abstract class AccountTestCase extends AppTestCase {
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private int pictures;

    /** Types into one of the registration form's rows (a RegisterInputLayout). */
    static void input(Activity activity, int row, String text) {
        ((EditText) activity.findViewById(row).findViewById(R.id.register_input)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps `slot`, chooses the album in the picture dialog and answers the system picker with a new picture. */
    void pickPicture(FragmentActivity activity, View slot) throws IOException {
        tap(slot);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("avatar");
        tap(dialog.requireDialog().findViewById(R.id.avatar_album_button));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File file = File.createTempFile("picture", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 + ++pictures * 0x101010);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the photo picker answers with the picture as data and, for a multiple choice, in ClipData
        Intent picked = new Intent().setData(Uri.fromFile(file));
        picked.setClipData(ClipData.newRawUri(null, picked.getData()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        settle();
    }

    /** Chooses the first item of the bottom picker (PickerPopup) that tapping `field` opened. */
    void pickFirst(View field) {
        tap(field);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm));
    }

    /** Opens the screen that `launcher` started for a result (checking its class). */
    <T extends Activity> T openStep(Activity launcher, Class<T> screen) {
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        requests.put(launcher, request);
        return launch(screen, new Intent(request.intent));
    }

    /** Hands the finished step's result back to the screen that opened it, as the system does. */
    void returnTo(Activity launcher, Activity step) {
        waitUntil(step::isFinishing);
        ShadowActivity.IntentForResult request = requests.remove(launcher);
        shadowOf(launcher).receiveResult(request.intent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        settle();
    }

    /** Goes from the login screen to registration and fills in the form for a supplier, codes included. */
    RegisteredInfoNewActivity fillRegistration(String phone, String password, String confirm) {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tv_login_register));
        RegisteredInfoNewActivity form = follow(login, RegisteredInfoNewActivity.class);
        input(form, R.id.et_register_phone, phone);
        tap(form.findViewById(R.id.btn_getVerificationCode));
        waitUntil(() -> "发送成功".equals(latestToast()));
        type(form, R.id.et_recommend_code, server.lastSmsCode(phone));
        input(form, R.id.et_register_name, "孙测试");
        input(form, R.id.et_register_pwd, password);
        input(form, R.id.et_register_repwd, confirm);
        input(form, R.id.et_register_email, "sun@example.com");
        input(form, R.id.et_register_invitation, "KFCSHW");
        ((CheckBox) form.findViewById(R.id.cb_register_agreement)).setChecked(true);
        return form;
    }

    /** Registers (accepting the phone warning) and returns the company hub the app then opens. */
    EnterpriseCertificationActivity register(RegisteredInfoNewActivity form) {
        tap(form.findViewById(R.id.btn_register));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        waitUntil(form::isFinishing);
        return follow(form, EnterpriseCertificationActivity.class);
    }

    /** Lays the screen out (lists and grids fill their rows on layout) and returns its view with this text. */
    static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View view = shownWith(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        return view;
    }
}
