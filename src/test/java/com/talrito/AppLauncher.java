package com.talrito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric, the Android host here, creates the application from the manifest, and
 * this opens the activity that the MAIN/LAUNCHER intent resolves to, as Android's launcher does.
 * It prints the buttons on screen and, with -Dclick=LABEL, clicks that button and prints what it
 * shows. Run by name only (see README); the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** The buttons on the activity's screen, in layout order. */
    static List<Button> buttons(Activity activity) {
        List<Button> buttons = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        return buttons;
    }

    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /** Opens the activity that the MAIN/LAUNCHER intent resolves to. */
    static Activity launch(Application app) throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** Clicks the button labelled label, if there is one. */
    static void click(Activity activity, String label) {
        for (Button button : buttons(activity)) {
            if (button.getText().toString().equals(label)) {
                button.performClick();
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app);
        System.out.println(app.getClass().getName() + " started " + activity.getClass().getName());
        for (Button button : buttons(activity)) {
            System.out.println("Button: " + button.getText());
        }
        String label = System.getProperty("click");
        if (label != null) {
            click(activity, label);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                System.out.println("Dialog: " + Shadows.shadowOf(dialog).getTitle()
                        + "\nMessage: " + Shadows.shadowOf(dialog).getMessage());
            } else {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
