/*
 * Carries out startup work for an Application. At attach time it creates event listeners named in
 * app metadata and notifies them. At create time it loads native libraries named in metadata,
 * builds and caches a NotificationManager through a factory picked by class name, and notifies the
 * listeners again; terminate notifies them a third time. onPrecreate points ACRA at
 * CrashLogSender, which writes each report to a timestamped file. The listener list, the
 * loaded-module set and the cached manager are shared across these calls, so
 * onAttachedToBaseContext must precede onCreate.
 */
package com.velmenex.mobile;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.velmenex.httpdns.HttpDns;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.acra.ACRA;
import org.acra.ACRAConstants;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class MainApplicationHelper implements IMainApplication {

	// IMainApplication

    private static final String TAG = "MainApplicationHelper";
    /**
     * The owning Application supplies context, application info and metadata, so it must be
     * attached before those calls.
     */
    private Application mApp;
    private IMainApplication.Listener mListener;
    /**
     * Defaults to NotificationManagerFactory itself. Setting another name only takes effect before
     * the first successful createNotificationManager, because the result is cached.
     */
    private String mNotificationManagerFactoryName =
            NotificationManagerFactory.class.getName();
    /**
     * Stays null until createNotificationManager succeeds; after that, every call returns this
     * same object.
     */
    private NotificationManager mNotificationManager;
    // Event Handling
    private ArrayList<ApplicationEventListener> mAppEventListeners =
            new ArrayList<ApplicationEventListener>();

    public MainApplicationHelper(Application app, IMainApplication.Listener listener) {
        super();
        mApp = app;
        mListener = listener;
    }

    /**
     * A name is added only after System.load returns, so a library that was not found can be tried
     * again later.
     */
    private Set<String> mLoadedModules = new HashSet<String>();

    /**
     * Searches each directory in order, trying the exact name and then System.mapLibraryName's
     * form, and loads the first path that exists. For example, "foo" in directory D checks D/foo
     * and then D/libfoo.so before moving on. If nothing exists, nothing is loaded or logged.
     * Errors from System.load, such as UnsatisfiedLinkError, reach the caller.
     */
    private void LoadNativeModule(String[] libDirs, String libName) {

        if (!mLoadedModules.contains(libName)) {
            String libPath = null;
            for (String libDir : libDirs) {
                File libFile = new File(libDir, libName);
                if (libFile.exists()) {
                    libPath = libFile.getPath();
                    break;
                }

                libFile = new File(libDir, System.mapLibraryName(libName));
                if (libFile.exists()) {
                    libPath = libFile.getPath();
                    break;
                }

                libFile = new File(libDir, libName);
                if (libFile.exists()) {
                    libPath = libFile.getPath();
                    break;
                }

                libFile = new File(libDir, System.mapLibraryName(libName));
                if (libFile.exists()) {
                    libPath = libFile.getPath();
                    break;
                }
            }

            // TextUtils.isEmpty treats null as empty, so the not-found case skips loading.
            if (!TextUtils.isEmpty(libPath)) {
                Log.i(TAG, "Loading " + libPath);
                System.load(libPath);
                mLoadedModules.add(libName);
            }
        } else {
            Log.i(TAG, "The module " + libName + " is already loaded!");
        }
    }

    @Override
    public void LoadNativeModule(String libName) {
	// Searches the app's native library directory first, then /system/lib/<package> and
	// /vendor/lib/<package>; for example, package p gives /system/lib/p.
	ApplicationInfo info = mApp.getApplicationInfo();
	String libDir = info.nativeLibraryDir;
	String libDir2 = "/system/lib/" + getPackageName();
	String libDir3 = "/vendor/lib/" + getPackageName();
	LoadNativeModule(new String[] { libDir, libDir2, libDir3 }, libName);
    }

    /**
     * Reads the "EventListeners" metadata as ';'-separated class names and creates each one
     * through its public no-argument constructor. A failure for one name (missing class, throwing
     * constructor, wrong type) is printed and that name is skipped. split drops trailing empty
     * pieces, while an empty middle piece fails Class.forName and is skipped. Each call appends,
     * so a second call registers duplicates.
     */
    public void createApplicationEventListeners() {
        String listeners = MetadataHelper.getAppMetaData(mApp, "EventListeners", "");
        if (!TextUtils.isEmpty(listeners)) {
            String[] listenerslist = listeners.split(";");
            for (String listener : listenerslist) {
                ApplicationEventListener instance = null;
                try {
                    instance = (ApplicationEventListener)Class.forName(listener).newInstance();
                } catch (Throwable e) {
                    e.printStackTrace();
                    continue;
                }
                mAppEventListeners.add(instance);
            }
        }
    }

    /**
     * Returns the cached manager if there is one. Otherwise it loads the factory class named by
     * mNotificationManagerFactoryName, creates it with its no-argument constructor, asks it for a
     * manager, caches the result and tells the listener. A missing class or failed instantiation
     * returns null without caching, so a later call tries again. A factory class of the wrong type
     * throws ClassCastException to the caller.
     */
    @Override
    public NotificationManager createNotificationManager() {
        Class<?> factoryClass = null;
        NotificationManager manager = null;
        if (mNotificationManager != null) {
            manager = mNotificationManager;
        } else {
            try {
                factoryClass = Class.forName(mNotificationManagerFactoryName);
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
                return manager;
            }
            NotificationManagerFactory factory = null;
            try {
                factory = (NotificationManagerFactory)factoryClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                return manager;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return manager;
            }
            mNotificationManager = factory.create(mApp);
            // The manager is cached before the listener is notified, so the callback can already
            // read it through getNotificationManager.
            Log.i(TAG, "NotificationManager: " + mNotificationManager.getName());
            // 创建完毕
            onNotificationManagerCreated();
            manager = mNotificationManager;
        }
        return manager;
    }

    /**
     * Listeners are called in the order their names appear in metadata. An exception from one
     * listener stops the rest and reaches the lifecycle caller.
     */
    protected void dispatchOnAttachedToBaseContextEventToListener(Context context) {
        for (ApplicationEventListener listener : mAppEventListeners) {
            Log.i(TAG, "Running event handler: " + listener.getClass().getName());
            listener.onAttachedToBaseContext(mApp, context);
        }
    }

    protected void dispatchOnCreateEventToListener() {
        for (ApplicationEventListener listener : mAppEventListeners) {
            Log.i(TAG, "Running event handler: " + listener.getClass().getName());
            listener.onCreate(mApp);
        }
    }

    protected void dispatchOnTerminateEventToListener() {
        for (ApplicationEventListener listener : mAppEventListeners) {
            Log.i(TAG, "Running event handler: " + listener.getClass().getName());
            listener.onTerminate(mApp);
        }
    }

    public Listener getListener() {
        return mListener;
    }

    @Override
    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    @Override
    public String getNotificationManagerFactoryName() {
        return mNotificationManagerFactoryName;
    }

    public String getPackageName() {
        return mApp.getPackageName();
    }

    @Override
    public boolean hasNotificationManager() {
        return (mNotificationManager != null);
    }

    /**
     * An absent or empty "Modules" value, which defaults to "", loads nothing.
     */
    public void loadNativeModules() {
        String libNames = MetadataHelper.getAppMetaData(mApp, "Modules", "");
        if (!TextUtils.isEmpty(libNames)) {
            loadNativeModules(libNames);
        }
    }

    /**
     * Each ';'-separated name is searched through the same three directories as the single-name
     * method. A name found nowhere is skipped silently; for example, "a;b" with only b present
     * loads just b.
     */
    public void loadNativeModules(String libNames) {
        ApplicationInfo info = mApp.getApplicationInfo();
        String libDir = info.nativeLibraryDir;
        String libDir2 = "/system/lib/" + getPackageName();
        String libDir3 = "/vendor/lib/" + getPackageName();
        String[] liblist = libNames.split(";");
        for (String libName : liblist) {
            LoadNativeModule(new String[] { libDir, libDir2, libDir3 }, libName);
        }
    }

    @Override
    public void onAttachedToBaseContext(Context context) {
        Log.i(TAG, "onAttachedToBaseContext()");
        createApplicationEventListeners();
        dispatchOnAttachedToBaseContextEventToListener(context);
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate()");
        loadNativeModules();
        // 创建通知消息管理器
        createNotificationManager();
        // Dispatch 'onCreate' event to ApplicationEventListener instances
        dispatchOnCreateEventToListener();
    }

    /**
     * With a null listener, the event is dropped.
     */
    public void onNotificationManagerCreated() {
        if (mListener != null)
            mListener.onNotificationManagerCreated();
    }

    @Override
    public void onPrecreate() {
        // The following line triggers the initialization of ACRA
        ACRA.init(mApp);
        // Sets CrashLogSender as the report sender, so reports go to local files through send
        // below.
        ACRA.getErrorReporter().setReportSender(new CrashLogSender());
        // Placed here so it runs before super.onCreate in MainApplication.
        HttpDns.getInstance().init(mApp);
    }

    @Override
    public void onTerminate() {
        dispatchOnTerminateEventToListener();
    }

    @Override
    public void setNotificationManagerFactoryName(String factoryName) {
        mNotificationManagerFactoryName = factoryName;
    }

    /**
     * Saves crash reports as log files in the app's "CrashLog" directory.
     */
    public class CrashLogSender implements ReportSender {

        /**
         * Keys the report by the configured customReportContent fields, or by ACRA's default field
         * list when none are configured. A field missing from the report maps to null and is
         * written as "null".
         */
        private Map<String, String> remap(Map<ReportField, String> report) {
            ReportField[] fields = ACRA.getConfig().customReportContent();
            if (fields.length == 0) {
                fields = ACRAConstants.DEFAULT_REPORT_FIELDS;
            }

            final Map<String, String> finalReport = new HashMap<String, String>(report.size());
            for (ReportField field : fields) {
                finalReport.put(field.toString(), report.get(field));
            }
            return finalReport;
        }

        @Override
        public void send(CrashReportData report) throws ReportSenderException {
            // 将报告内容存入日志文件
            Log.i(getPackageName(), "Saving crash report."); //$NON-NLS-1$

            // Prefers app-specific external storage and falls back to the internal files directory
            // when external storage returns null.
            File path = mApp.getExternalFilesDir(null);
            if (path == null) {
                path = mApp.getFilesDir();
            }
            if (path != null) {
                path = new File(path, "CrashLog"); //$NON-NLS-1$
                // The mkdirs result is ignored; if the directory cannot be made, opening the file
                // fails below and the report is dropped.
                path.mkdirs();
                Map<String, String> finalReport = remap(report);
                Date date = new Date();
                SimpleDateFormat
                        formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH); //$NON-NLS-1$
                // Names have one-second precision, in the form yyyy-MM-dd-HH-mm-ss.log. Two
                // reports in the same second share a name, and FileWriter overwrites the earlier
                // one.
                String fileName = formatter.format(date) + ".log"; //$NON-NLS-1$
                File file = new File(path, fileName);
                Log.i(getPackageName(), "Crash report: " + file.getName());

                BufferedWriter writer;
                try {
                    writer = new BufferedWriter(new FileWriter(file));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                boolean success = true;
                // HashMap iteration writes the lines in no fixed order, and writing stops at the
                // first IOException.
                for (final String key : finalReport.keySet()) {
                    try {
                        writer.write(key + ": " + finalReport.get(key));
                        writer.newLine();
                    } catch (IOException e) {
                        success = false;
                        break;
                    }
                }
                // Flush and close errors are ignored, and this method never throws
                // ReportSenderException itself.
                try {
                    writer.flush();
                } catch (IOException e) {
                }
                try {
                    writer.close();
                } catch (IOException e) {
                }
                if (!success) {
                    return;
                }
            }
        }

    }

}
