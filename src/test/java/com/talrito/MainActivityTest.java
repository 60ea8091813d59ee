/*
 * Runs the app under Robolectric and checks it from the outside. It checks that the application is
 * a MainApplication with a notification manager, that the launcher opens MainActivity, and that
 * the activity sends the run broadcast. It also checks what each of the three buttons shows, and
 * that MobileActivity gives the same screen. Launching, collecting buttons and clicking all go
 * through AppLauncher's helpers, so the tests see the screen as AppLauncher prints it.
 */
package com.talrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.velmenex.mobile.MainApplication;
import com.velmenex.mobile.MobileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails with a NullPointerException when no dialog was shown, because the latest dialog is
     * then null. Otherwise it checks the title, the message and that the positive button reads
     * "OK".
     */
    private static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void startCreatesTheApplicationAndOpensTheLauncherActivity() throws Exception {
        assertTrue(app instanceof MainApplication);
        assertTrue(((MainApplication) app).hasNotificationManager());
        Activity activity = AppLauncher.launch(app);
        assertEquals(MainActivity.class, activity.getClass());
        // Counts every Button anywhere in the decor view tree, not only the top-level views.
        assertEquals(3, AppLauncher.buttons(activity).size());
    }

    @Test
    public void mainScreenSendsTheRunBroadcastAndShowsThreeButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Index 0 expects the run broadcast to be the first one recorded after MainActivity is set
        // up.
        Intent run = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.aide.trainer.APP_RUN", run.getAction());
        assertEquals("com.aide.ui", run.getPackage());
        // Compares against the same lookup that broadcastRun makes, so this holds whatever
        // lastModified returns, including 0. The default of -1 only appears when the extra is
        // absent.
        assertEquals(new File(app.getApplicationInfo().sourceDir).lastModified(), run.getLongExtra("version", -1));
        List<String> labels = new ArrayList<>();
        for (Button button : AppLauncher.buttons(activity)) {
            labels.add(button.getText().toString());
        }
        // The labels are compared in layout order, because buttons() walks children by index.
        assertEquals(Arrays.asList("更新日志", "特别鸣谢", "莫挨老子"), labels);
    }

    @Test
    public void runBroadcastFallsBackToTheClockWhenTheLookupThrows() {
        long before = System.currentTimeMillis();
        // The wrapper throws from getPackageManager, so broadcastRun's catch puts the clock in
        // "version". sendBroadcast is not overridden and passes through to app, which is why
        // shadowOf(app) records the intent.
        TrainerBroadcast.broadcastRun(new ContextWrapper(app) {
            @Override
            public PackageManager getPackageManager() {
                throw new IllegalStateException();
            }
        }, "com.aide.ui");
        long version = shadowOf(app).getBroadcastIntents().get(0).getLongExtra("version", -1);
        // Bracketing the value between clock reads taken before and after the call proves it came
        // from currentTimeMillis.
        assertTrue(version >= before && version <= System.currentTimeMillis());
    }

    @Test
    public void changelogButtonShowsTheNotice() {
        AppLauncher.click(Robolectric.setupActivity(MainActivity.class), "更新日志");
        assertDialog("告知", "请在压缩包中下载\"更新日志.zip\"解压并使用浏览器打开!");
    }

    @Test
    public void thanksButtonShowsTheThanksDialog() {
        AppLauncher.click(Robolectric.setupActivity(MainActivity.class), "特别鸣谢");
        assertDialog("特别鸣谢", "目前没有");
    }

    @Test
    public void leaveMeAloneButtonShowsALongToast() {
        AppLauncher.click(Robolectric.setupActivity(MainActivity.class), "莫挨老子");
        assertEquals("莫挨老子", ShadowToast.getTextOfLatestToast());
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void mobileActivityShowsTheSameScreenAndHandlers() {
        // Resolving the explicit intent first shows that MobileActivity is declared in the
        // manifest under its own class name.
        Intent intent = new Intent().setClassName(app, MobileActivity.class.getName());
        assertEquals(MobileActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MobileActivity activity = Robolectric.buildActivity(MobileActivity.class, intent).setup().get();
        assertEquals(3, AppLauncher.buttons(activity).size());
        AppLauncher.click(activity, "特别鸣谢");
        assertDialog("特别鸣谢", "目前没有");
    }
}
