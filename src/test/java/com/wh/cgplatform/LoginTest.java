/*
 * Each test drives a real screen against the server named by the cgplatform.server system
 * property. It then checks what the screen leaves behind: the next started activity, the values
 * stored through SpUtils, and the latest toast or dialog. The splash tests cover two cases. With a
 * stored token, the main screen opens and both dictionaries are saved. With an older installed
 * version, a download starts and the installed file must match the served bytes. The login tests
 * accept the privacy dialog first, then use passwordLogin to switch modes and submit. The last
 * test calls MyCallBack.onError directly with a 502 reply.
 */
package com.wh.cgplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.activity.LoginActivity;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.SplashActivity;
import com.wh.cgplatform.ui.view.UpdateAppDialog;
import com.wh.cgplatform.ui.activity.WebActivity;
import com.wh.cgplatform.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's branches, and login by password behind the privacy dialog. */
public class LoginTest extends AppTestBase {

    /**
     * The application context shared by the SpUtils reads and writes and the package manager
     * lookup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void splashStoresDictionariesAndOpensMainWithAStoredToken() throws Exception {
        loginAs(USER, PASSWORD);
        // Blanking both keys first means the equality checks below can only pass if the splash
        // screen wrote them again.
        SpUtils.saveData(context, "task_type", "");
        SpUtils.saveData(context, "incident_type", "");
        launch(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(http("GET", "/api/cgplatform/dictionaries/TASK_TYPE", null, null).get("data").toString(),
                SpUtils.getData(context, "task_type", ""));
        assertEquals(http("GET", "/api/cgplatform/dictionaries/INCIDENT_TYPE", null, null).get("data").toString(),
                SpUtils.getData(context, "incident_type", ""));
    }

    @Test
    public void splashDownloadsTheNewerVersionThatConfigNames() throws Exception {
        // The backend's config names 0.9.0; the installed app is made older than that.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.8.0";
        launch(SplashActivity.class, null);
        // The progress dialog opens, then the installer (Robolectric hands the started intents back newest first).
        boolean progress = false;
        Intent install = null;
        // Neither intent is assumed to come first; the loop keeps reading started intents until it
        // has seen both the installer and the progress dialog.
        while (install == null || !progress) {
            Intent next = nextStarted();
            // The installer is recognised by its APK MIME type alone, since the else branch allows
            // for intents without a component.
            if ("application/vnd.android.package-archive".equals(next.getType())) install = next;
            else progress |= next.getComponent() != null && UpdateAppDialog.class.getName().equals(next.getComponent().getClassName());
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content URI shows that the downloaded file reaches the installer through a content
        // resolver, not as a raw file path.
        assertEquals("content", install.getData().getScheme());
        String appUrl = http("GET", "/api/cgplatform/config", null, null).getAsJsonObject("data").get("appUrl").getAsString();
        // The config's appUrl is a path appended after "/file" on the server, and those served
        // bytes must equal the ones read back through the intent's URI.
        try (InputStream served = new URL(System.getProperty("cgplatform.server") + "/file" + appUrl).openStream()) {
            assertTrue(Arrays.equals(served.readAllBytes(), context.getContentResolver().openInputStream(install.getData()).readAllBytes()));
        }
    }

    @Test
    public void passwordLoginBehindThePrivacyDialogStoresTheUserAndOpensMain() throws Exception {
        // Wiping stored data makes the screen start with no token, so the latest dialog taken next
        // is expected to be the privacy dialog.
        SpUtils.wipeCache();
        LoginActivity login = launch(LoginActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming must both close the dialog and tick the read-and-agree box.
        assertTrue(!privacy.isShowing() && ((android.widget.CheckBox) login.findViewById(R.id.cb_readAndAgree)).isChecked());

        login.findViewById(R.id.tv_userAgreement).performClick();
        Intent web = nextStarted();
        WebActivity page = launch(WebActivity.class, web);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure prints what was actually
        // loaded.
        assertTrue(url, url.startsWith(System.getProperty("cgplatform.server")) && url.endsWith("/cgplatform-h5/yinsixieyi.html"));

        passwordLogin(login, USER, PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        String token = SpUtils.getData(context, "access_token", "").toString();
        // The stored token must equal the one BasePresenter keeps in its static field.
        assertEquals(token, BasePresenter.token);
        // The token is proven valid by asking the backend for the current user, whose id must also
        // match the stored "id".
        assertEquals("u1", http("GET", "/api/cgplatform/users/current", token, null).getAsJsonObject("data").get("id").getAsString());
        assertEquals("u1", SpUtils.getData(context, "id", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        SpUtils.wipeCache();
        LoginActivity login = launch(LoginActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        passwordLogin(login, USER, "Wrong999");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No started screen and an empty stored token show that a refused login stores nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SpUtils.getData(context, "access_token", ""));
    }

    @Test
    public void aGatewaysErrorPageShowsTheNetworkMessage() {
        // An empty anonymous subclass is enough because onError is inherited from MyCallBack. The
        // 502 body is HTML, not JSON, yet the toast must still be the network-error message.
        new MyCallBack<String>() {
        }.onError(new HttpException(Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>"))));
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }

    /** Switches the screen to password login, fills it in and taps 登录. */
    static void passwordLogin(Activity login, String user, String password) {
        // The login-type switch is tapped once, and the title check after filling in the fields
        // confirms that this tap left the screen in password mode.
        login.findViewById(R.id.tv_logintype).performClick();
        idleFor(100);
        ((EditText) login.findViewById(R.id.et_login1)).setText(user);
        ((EditText) login.findViewById(R.id.et_login2)).setText(password);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_logintitle)).getText().toString());
        login.findViewById(R.id.tv_login).performClick();
    }
}
