/*
 * Sends a UserInfoRequest directly, with an Answer listener that records whichever of onSuccess or
 * onFailed is called. When logged in, the listener receives the converted AllInFoByUserIdData.
 * Without a session the request fails with code 4003, and the MainActivity the request was built
 * with starts LoginActivity.
 */
package com.belsabex.android.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;
import com.belsabex.android.data.user.AllInFoByUserIdData;
import com.belsabex.android.login.LoginActivity;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.api.UserInfoRequest;

/** A request class goes through its command to the server, and its listener gets the converted answer or the failure. */
public class HttpCoreTest extends AppTestCase {

    /** What a listener was handed. */
    private static class Answer implements BaseHttpRequest.IRequestListener<AllInFoByUserIdData> {
        /**
         * Both fields stay null until a callback arrives. code is a boxed Integer, so null means
         * no failure yet, distinct from any numeric code.
         */
        AllInFoByUserIdData data;
        Integer code;

        @Override
        public void onSuccess(AllInFoByUserIdData data) {
            this.data = data;
        }

        @Override
        public void onFailed(String msg, int code) {
            this.code = code;
        }
    }

    @Test
    public void aLoggedInRequestGetsTheConvertedAnswer() {
        login("13800000002", "Supplier1234");
        Answer answer = new Answer();
        UserInfoRequest request = new UserInfoRequest(RuntimeEnvironment.getApplication());
        request.setListener(answer);
        request.send("2", "2");
        // Waiting on either field means a failure also ends the wait, instead of only a success.
        waitUntil(() -> answer.data != null || answer.code != null);
        assertEquals("13800000002", answer.data.getUser_info().getUser_mobile());
    }

    @Test
    public void aRequestWithoutAValidTokenFailsAndTheOpenScreenAsksToLogInAgain() {
        MainActivity main = launch(MainActivity.class);
        Answer answer = new Answer();
        UserInfoRequest request = new UserInfoRequest(main);
        request.setListener(answer);
        request.send("2", "2");
        waitUntil(() -> answer.code != null);
        assertEquals(4003, (int) answer.code);
        // The request was built with the MainActivity as its context, and that screen is the one
        // expected to start the login page after the failure.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
