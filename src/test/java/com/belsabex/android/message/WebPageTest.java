/*
 * Covers two web screens. The agreement link on the login screen opens BaseWebViewActivity with
 * its title and the agreement URL, and the page's WebViewClient intercepts a pdf link and starts
 * FileDisplayActivity with the file's name. jc pages open in BridgeWebViewActivity, where tests
 * call the bridge's getUserInfos handler through the JavaScript interface, as a page script would.
 * A visitor without a session is sent to LoginActivity, while a logged-in user's call gets a
 * callback carrying the access token and user name. A pushed address without http starts nothing.
 */
package com.belsabex.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BridgeWebViewActivity;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.login.LoginActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.ServerAddress;

import org.junit.Test;

import app.util2.AgreementUrls;

/** Web pages: a titled page whose pdf links open in the file viewer, and the JS-bridge page a push opens. */
public class WebPageTest extends AppTestCase {

    @Test
    public void theAgreementPageShowsItsTitleAndUrlAndAPdfLinkOpensTheFileViewer() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tv_login_agreement));
        BaseWebViewActivity page = follow(login, BaseWebViewActivity.class);
        assertTrue(shownTexts(page.getWindow().getDecorView()).contains("用户协议"));
        WebView web = page.findViewById(R.id.web_view);
        // The page must load exactly what AgreementUrls.getAgreementUrl returns for this context.
        assertEquals(AgreementUrls.getAgreementUrl(page), shadowOf(web).getLastLoadedUrl());

        String pdf = server.url() + "static.platform.example/file/service_agreement.pdf";
        // Returning true means the WebView does not load the pdf itself; the activity starts the
        // file viewer instead, naming the file after the URL's last path segment.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf));
        Intent file = shadowOf(page).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("service_agreement.pdf", file.getStringExtra("fileName"));
    }

    @Test
    public void aPushedJcPageOpensTheBridgePageWhichSendsAStrangerToSignIn() {
        Intent next = PushRoutingTest.openPush("supplier", "{\"type\":\"1\",\"url\":\"https://jc.platform.example/\"}");
        BridgeWebViewActivity page = launch(BridgeWebViewActivity.class, next);
        BridgeWebView web = page.findViewById(R.id.webview);
        // The loaded address must equal ServerAddress.getJcUrl(), the configured jc address.
        assertEquals(ServerAddress.getJcUrl(), shadowOf(web).getLastLoadedUrl());

        ((BridgeWebView.PageSide) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                .callHandler("getUserInfos", "{\"refresh\":\"1\"}", "1");
        // settle lets the handler's work finish. With refresh "1" and no session, it starts
        // LoginActivity.
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBridgePageAnswersASignedInUsersPageWithTheirSession() {
        login("13800000002", "Supplier1234");
        BridgeWebViewActivity page = launch(BridgeWebViewActivity.class, new Intent().putExtra("webUrl", ServerAddress.getJcUrl()));
        BridgeWebView web = page.findViewById(R.id.webview);
        ((BridgeWebView.PageSide) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                .callHandler("getUserInfos", "{\"refresh\":\"0\"}", "7");
        settle();
        String answer = shadowOf(web).getLastLoadedUrl();
        // The reply is a javascript: URL calling WebViewJavascriptBridge_onCallBack with the same
        // call id "7" the page sent, so the page can match the reply to its call. The URL is used
        // as the failure message.
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge_onCallBack(\"7\","));
        assertTrue(answer, answer.contains(HttpConfig.getInstance(page).getAccessToken()) && answer.contains("李供应"));
    }

    @Test
    public void aPushedPageWithoutHttpOpensNothing() {
        // The pushed address has no scheme, so openPush finds no started activity and returns
        // null.
        assertNull(PushRoutingTest.openPush("supplier", "{\"type\":\"1\",\"url\":\"www.platform.example/notice.html\"}"));
    }
}
