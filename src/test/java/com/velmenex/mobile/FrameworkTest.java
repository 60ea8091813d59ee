/*
 * Drives the same application through a custom runner. The runner points Robolectric at the
 * framework manifest, whose meta-data names the listeners and native modules. The App subclass
 * moves the native library dir to the JDK's lib folder, so the modules can be found there. First
 * and Second append to one static event list that is never cleared, so each test checks only the
 * list's tail. The helper's log lines under its tag are collected to check module loading and the
 * notification manager. The last test sends a silent crash through ACRA, waits for its send
 * threads, and reads the single file written under CrashLog.
 */
package com.velmenex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.acra.ACRA;
import org.acra.ACRAConstants;
import org.acra.ReportField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app from src/test/framework/AndroidManifest.xml: the same app, with the EventListeners
 * and Modules meta-data set.
 */
@RunWith(FrameworkTest.Runner.class)
@Config(application = FrameworkTest.App.class)
public class FrameworkTest {

    /**
     * Replaces only the manifest lookup; everything else is the standard Robolectric runner.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            // Each config gets the same identifier: package com.talrito, the framework manifest,
            // and the packaged resources under target.
            return c -> new ManifestIdentifier("com.talrito", Paths.get("src/test/framework/AndroidManifest.xml"),
                    null, null, null, Paths.get("target/framework-test.ap_"));
        }
    }

    /** MainApplication, with the JDK's shared libraries in its native library dir. */
    public static class App extends MainApplication {
        /**
         * Records whether the manager already existed when the callback arrived, not merely that
         * the callback ran.
         */
        boolean managerCreated;

        @Override
        public void attachBaseContext(Context base) {
            // super must run first, because getApplicationInfo goes through the base context that
            // this call attaches.
            super.attachBaseContext(base);
            getApplicationInfo().nativeLibraryDir = System.getProperty("java.home") + "/lib";
        }

        @Override
        public void onNotificationManagerCreated() {
            managerCreated = hasNotificationManager();
        }
    }

    /** What the listeners were told, oldest first; Robolectric ends each test with onTerminate. */
    static final List<String> events = new ArrayList<>();

    /**
     * Logs getClass().getSimpleName(), so the subclass Second records its own name without
     * overriding anything.
     */
    public static class First implements ApplicationEventListener {
        public void onAttachedToBaseContext(Application app, Context context) {
            events.add(getClass().getSimpleName() + ".attach");
        }

        public void onCreate(Application app) {
            events.add(getClass().getSimpleName() + ".create");
        }

        public void onTerminate(Application app) {
            events.add(getClass().getSimpleName() + ".terminate");
        }
    }

    public static class Second extends First {
    }

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Returns the helper's messages in the order they were logged.
     */
    private static List<String> helperLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainApplicationHelper")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void listenersGetAttachAndCreateInListOrderAndBadNamesAreSkipped() {
        // Only the last four entries are checked, because earlier tests' events stay in the shared
        // list. Attach reaches both listeners before create reaches either.
        assertEquals(Arrays.asList("First.attach", "Second.attach", "First.create", "Second.create"),
                events.subList(events.size() - 4, events.size()));
    }

    @Test
    public void terminateReachesEveryListener() {
        // A direct call, so the two newest entries come from this test's own call.
        app.onTerminate();
        assertEquals(Arrays.asList("First.terminate", "Second.terminate"),
                events.subList(events.size() - 2, events.size()));
    }

    @Test
    public void modulesLoadAtStartOnceAndMissingNamesLoadNothing() {
        String libDir = app.getApplicationInfo().nativeLibraryDir;
        assertTrue(helperLog().contains("Loading " + new File(libDir, "libj2gss.so")));
        assertTrue(helperLog().contains("Loading " + new File(libDir, "librmi.so")));
        // "rmi" was already loaded at start, so a second request only logs that it is loaded.
        app.LoadNativeModule("rmi");
        assertTrue(helperLog().contains("The module rmi is already loaded!"));
        // The count is taken after the rmi call, so only the two calls below can change it. A
        // missing module adds no line, even on repeat.
        int logged = helperLog().size();
        app.LoadNativeModule("no-such-module");
        app.LoadNativeModule("no-such-module");
        assertEquals(logged, helperLog().size());
    }

    @Test
    public void defaultFactoryMakesTheManagerOnceAndTellsTheApplication() {
        assertTrue(app.managerCreated);
        NotificationManager manager = app.getNotificationManager();
        assertTrue(helperLog().contains("NotificationManager: " + manager.getName()));
        // Asking again returns the same instance, so the manager is made only once.
        assertSame(manager, app.createNotificationManager());
    }

    public static class CustomManager extends NotificationManager {
    }

    public static class CustomFactory extends NotificationManagerFactory {
        @Override
        public NotificationManager create(Application app) {
            return new CustomManager();
        }
    }

    @Test
    public void namedFactoryIsUsedAndAnUnknownOneGivesNullUntilRenamed() {
        // A fresh helper starts with no manager, which lets the factory name be varied here.
        MainApplicationHelper helper = new MainApplicationHelper(app, null);
        helper.setNotificationManagerFactoryName("no.such.Factory");
        // An unknown class name gives null and leaves hasNotificationManager false, so a later
        // name can still take effect.
        assertNull(helper.createNotificationManager());
        assertFalse(helper.hasNotificationManager());
        helper.setNotificationManagerFactoryName(CustomFactory.class.getName());
        NotificationManager manager = helper.createNotificationManager();
        assertTrue(manager instanceof CustomManager);
        helper.setNotificationManagerFactoryName(NotificationManagerFactory.class.getName());
        // Once a manager exists, renaming the factory returns the existing CustomManager instead
        // of making another.
        assertSame(manager, helper.createNotificationManager());
    }

    @Test
    public void crashIsWrittenToCrashLogWithTheReportFields() throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "CrashLog");
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("test crash"));
        // Joins every ACRA SendWorker thread for up to ten seconds each, so the file is written
        // before the directory is listed.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("org.acra.SendWorker")) {
                thread.join(10000);
            }
        }
        File[] logs = dir.listFiles();
        assertEquals(1, logs.length);
        // The name must be four digits followed by five hyphen-separated two-digit groups, then
        // ".log".
        assertTrue(logs[0].getName().matches("\\d{4}(-\\d\\d){5}\\.log"));
        // The leading newline lets a field on the file's first line match the "\n" + field + ": "
        // pattern like every other field.
        String log = "\n" + new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        for (ReportField field : ACRAConstants.DEFAULT_REPORT_FIELDS) {
            assertTrue(field.name(), log.contains("\n" + field + ": "));
        }
        assertTrue(log.contains("STACK_TRACE: java.lang.IllegalStateException: test crash"));
    }
}
