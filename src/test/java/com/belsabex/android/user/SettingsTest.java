package com.belsabex.android.user;

import static com.belsabex.android.homePage.ResultsAndSuppliersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.main.upload_demo.FileAdminActivity;
import com.belsabex.android.user.activity.ChangeCompanyActivity;
import com.belsabex.android.user.activity.UserSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.session.UserPrefsStore;

/** Settings: its rows, the version check with the download and install offer, clearing the cache, logging out; switching role. */
public class SettingsTest extends UserTestCase {

    @Test
    public void settingsOfferTheNewVersionClearTheCacheAndLogOut() {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        tapShown(main.findViewById(R.id.ban_warning));
        UserSettingActivity current = follow(main, UserSettingActivity.class);

        tap(current.findViewById(R.id.row_first));
        Intent about = next(current);
        assertEquals(BaseWebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        tap(current.findViewById(R.id.row_seventh));
        assertEquals(FileAdminActivity.class.getName(), nextScreen(current));

        // the app is 1.0.0 (its manifest), the server's version too: no update dot, and the row says so
        assertEquals("版本号: 1.0.0", ((TextView) current.findViewById(R.id.hint_text)).getText().toString());
        waitUntil(() -> shadowOf((View) current.findViewById(R.id.row_ninth)).getOnClickListener() != null);
        assertEquals(View.GONE, current.findViewById(R.id.icon_image).getVisibility());
        tap(current.findViewById(R.id.row_ninth));
        assertEquals("当前是最新版本", latestToast());

        // the server offers 1.0.1: the update dot shows and the row offers it
        server.records("versions").get(0).put("version", "1.0.1");
        tapShown(main.findViewById(R.id.ban_warning));
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        waitUntil(() -> settings.findViewById(R.id.icon_image).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.row_ninth));
        View offer = ShadowDialog.getLatestDialog().findViewById(R.id.negative_button);
        assertTrue(shownTexts(offer.getRootView()).contains("1. 首个版本"));
        tap(offer);
        waitUntil(() -> {
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return install != null && Intent.ACTION_VIEW.equals(install.getAction());
        });
        assertEquals("application/vnd.android.package-archive", next(settings).getType());

        tap(settings.findViewById(R.id.row_eighth));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.b3));
        assertEquals("清除成功", latestToast());
        assertTrue(texts(settings).stream().anyMatch(t -> t.startsWith("当前缓存: ")));

        // the title bar says where the user is; the logout row is its own, at the foot of the list
        assertEquals("设置", ((TextView) settings.findViewById(R.id.title_text)).getText().toString());
        tapText(settings.getWindow().getDecorView(), "退出登录");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitUntil(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(settings));
        assertTrue(!UserPrefsStore.getInstance(settings).isLogin());
    }

    /**
     * A user with both roles, last in the buyer role (whose user tab leads to the settings), switches to
     * supplier; the session and the server follow.
     */
    @Test
    public void anUpdateWhoseFileIsMissingIsNotOfferedForInstall() {
        takeTheUpdateFrom("group1/M00/seed/missing.apk");
        // the server's "not found" answer is not taken for the package
        settle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(install == null || !Intent.ACTION_VIEW.equals(install.getAction()));
        waitUntil(() -> "下载失败".equals(latestToast()));
    }

    @Test
    public void anUpdateThatCannotBeFetchedEndsTheWait() {
        // nothing answers on port 1
        takeTheUpdateFrom("http://127.0.0.1:1/app-example-release.apk");
        waitUntil(() -> "下载失败".equals(latestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** As the buyer, is offered version 1.0.1 whose package lies at the url, and takes the update. */
    private void takeTheUpdateFrom(String url) {
        login("13800000001", "Buyer1234");
        server.records("versions").get(0).put("version", "1.0.1");
        server.records("versions").get(0).put("url", url);
        UserSettingActivity settings = launch(UserSettingActivity.class);
        waitUntil(() -> settings.findViewById(R.id.icon_image).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.row_ninth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative_button));
    }

    @Test
    public void switchingRoleRefreshesTheSession() {
        Map<String, Object> user = server.records("users").stream().filter(u -> "4".equals(u.get("id"))).findFirst().orElseThrow();
        user.putAll(Map.of("role_id", "4", "role_type", "1"));
        login("13800000004", "Both12345");
        MainActivity main = openUserTab("赵经理");
        tapShown(main.findViewById(R.id.ban_warning));
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        tapShown(settings.findViewById(R.id.row_second));
        ChangeCompanyActivity roles = follow(settings, ChangeCompanyActivity.class);
        waitUntil(() -> texts(roles).stream().anyMatch(t -> t.endsWith("-供应商")));
        assertTrue(texts(roles).contains("切换身份"));

        tapShown(row(roles.findViewById(R.id.company_recycler_view), "-供应商").findViewById(R.id.department_check));
        waitUntil(roles::isFinishing);
        assertEquals("2", UserPrefsStore.getInstance(roles).getRole());
        assertEquals("5", user.get("role_id"));
    }
}
