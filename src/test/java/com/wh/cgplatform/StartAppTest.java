package com.wh.cgplatform;

import android.app.Activity;
import android.content.Intent;

import com.wh.cgplatform.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The start (README): the host's part only. The stand-ins are up (AppTestBase); the app starts at the launcher the
 * manifest names, each screen it opens is started in turn, and what the last one shows is printed.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void startsAtTheLauncherAndReachesLogin() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        System.out.println("START " + screen.getClass().getSimpleName());
        Intent next = nextStarted();
        screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        idleFor(500);
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView()));
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
