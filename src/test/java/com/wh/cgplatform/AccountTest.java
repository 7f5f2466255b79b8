/*
 * Drives the account screens with Robolectric against the backend, by clicking views and following
 * the intents each screen starts. SMS codes are read from the backend's test hook by smsCode(),
 * then typed in the way a user would. Screens that run a code countdown are built through an
 * ActivityController and destroyed at the end. Each flow is checked again through the HTTP API:
 * activation state, login with the new password, and the saved sign-in data.
 */
package com.wh.cgplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.activity.ForgetActivity;
import com.wh.cgplatform.ui.activity.LoginActivity;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.ResetActivity;
import com.wh.cgplatform.ui.activity.UserOptionsAcitvity;
import com.wh.cgplatform.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by SMS code, first login of the inactive account (ResetActivity), forgotten password
 * (ForgetActivity), user options and log out. The inactive seed account newuser (13800000002) is used only here.
 */
public class AccountTest extends AppTestBase {

    /**
     * An inactive seed account, used by both SMS tests.
     */
    private static final String NEW_MOBILE = "13800000002";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void smsLoginOfTheInactiveAccountSetsItsPasswordAndOpensMain() throws Exception {
        // Clears saved data, so the login screen starts without a stored sign-in.
        SpUtils.wipeCache();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, null).setup();
        LoginActivity login = screen.get();
        // Confirms the dialog the login screen shows on launch, so the fields can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ((EditText) login.findViewById(R.id.et_login1)).setText(NEW_MOBILE);
        login.findViewById(R.id.tv_sendcode).performClick();
        // The code is read from the backend only after the sent toast appears, so the hook already
        // holds it.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_login2)).setText(smsCode(NEW_MOBILE));
        login.findViewById(R.id.tv_login).performClick();

        // An inactive account is sent to ResetActivity instead of the main screen.
        Intent next = nextStarted();
        assertEquals(ResetActivity.class.getName(), next.getComponent().getClassName());
        ResetActivity reset = launch(ResetActivity.class, next);
        ((EditText) reset.findViewById(R.id.et_resetpwd)).setText("Fresh123");
        ((EditText) reset.findViewById(R.id.et_resetpwdsure)).setText("Fresh123");
        reset.findViewById(R.id.tv_sure).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging in with the new password and seeing ACTIVATED shows that the reset reached the
        // backend.
        assertEquals("ACTIVATED", http("GET", "/api/cgplatform/users/current", loginAs(NEW_MOBILE, "Fresh123"), null)
                .getAsJsonObject("data").get("activation").getAsString());
        screen.pause().stop().destroy(); // its code countdown ends with it
    }

    @Test
    public void forgottenPasswordIsSetBySmsCodeAndLogsIn() throws Exception {
        SpUtils.wipeCache();
        LoginActivity login = launch(LoginActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // The login-type toggle is tapped and the looper idled for 100 ms before tv_forget is
        // tapped.
        login.findViewById(R.id.tv_logintype).performClick();
        idleFor(100);
        login.findViewById(R.id.tv_forget).performClick();
        ActivityController<ForgetActivity> screen = Robolectric.buildActivity(ForgetActivity.class, nextStarted()).setup();
        ForgetActivity forget = screen.get();

        forget.findViewById(R.id.tv_sencode).performClick();
        idleFor(100);
        // Tapping send with no phone number shows a toast and sends nothing.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.et_phone)).setText(NEW_MOBILE);
        // two taps before the reply send two codes, yet one countdown runs, at a second a tick
        forget.findViewById(R.id.tv_sencode).performClick();
        // Idling between taps dispatches the first request, so the second tap comes while it is in
        // flight.
        shadowOf(Looper.getMainLooper()).idle();
        forget.findViewById(R.id.tv_sencode).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView send = forget.findViewById(R.id.tv_sencode);
        idleFor(500);
        // All non-digits are stripped from the button text to leave the seconds remaining.
        int left = Integer.parseInt(send.getText().toString().replaceAll("\\D", ""));
        idleFor(3000);
        // One countdown drops about 3 in 3000 ms, so a limit of 4 allows rounding. Two countdowns
        // would drop about 6, for example from 58 to 52.
        assertTrue(left - Integer.parseInt(send.getText().toString().replaceAll("\\D", "")) <= 4);
        ((EditText) forget.findViewById(R.id.et_code)).setText(smsCode(NEW_MOBILE));
        ((EditText) forget.findViewById(R.id.et_newpwd)).setText("Forgot123");
        ((EditText) forget.findViewById(R.id.et_surepwd)).setText("Forgot123");
        forget.findViewById(R.id.tv_sure).performClick();
        // The screen finishes itself after a successful change.
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password must reach the same seed account, id u2.
        assertEquals("u2", http("GET", "/api/cgplatform/users/current", loginAs(NEW_MOBILE, "Forgot123"), null)
                .getAsJsonObject("data").get("id").getAsString());
        screen.pause().stop().destroy(); // its code countdown ends with it
    }

    @Test
    public void userOptionsShowVersionsAndLogOutClearsTheSignIn() throws Exception {
        loginAs(USER, PASSWORD);
        // oldid is set here so the test can check that logout keeps it.
        SpUtils.saveData(context, "oldid", "u1");
        MainActivity main = launch(MainActivity.class, null);
        ((android.view.ViewGroup) main.findViewById(R.id.llayout_tab)).getChildAt(2).performClick();
        idleFor(300);
        main.findViewById(R.id.ll_set).performClick();
        Intent next = nextStarted();
        UserOptionsAcitvity options = launch(UserOptionsAcitvity.class, next);
        TextView version = options.findViewById(R.id.tv_version);
        // The line is complete only once the latest version has been fetched.
        waitFor(() -> version.getText().toString().contains("最新版本"));
        assertEquals("当前版本 V1.0.0    最新版本 V0.9.0", version.getText().toString());

        options.findViewById(R.id.tv_logout).performClick();
        // Logout takes effect only after the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(options.isFinishing());
        assertEquals("", SpUtils.getData(context, "access_token", ""));
        assertEquals("", SpUtils.getData(context, "id", ""));
        // Logout clears the token and id but keeps oldid.
        assertEquals("u1", SpUtils.getData(context, "oldid", ""));
        assertEquals("", BasePresenter.token);
    }

    /** The code the backend sent to a mobile (its loopback test hook). */
    private static String smsCode(String mobile) throws Exception {
        // The base URL comes from the cgplatform.server system property, and the response body is
        // the code itself.
        try (InputStream in = new URL(System.getProperty("cgplatform.server") + "/__test/sms?mobile=" + mobile).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
