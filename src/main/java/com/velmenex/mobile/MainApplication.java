/*
 * Application subclass that passes almost every lifecycle and notification-manager call to a
 * MainApplicationHelper built in its constructor, giving itself as both the Application and the
 * helper's listener. In onCreate, ACRA and HttpDns setup runs before super.onCreate, and the
 * helper's module loading, manager creation and listener dispatch run after it. The
 * notification-manager accessors return null, "" or false when no helper exists.
 */
package com.velmenex.mobile;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class MainApplication extends Application
	implements IMainApplication, IMainApplication.Listener {

    private static final String TAG = "MainApplication";
    private MainApplicationHelper mHelper;

    public MainApplication() {
        super();
        // The helper receives this Application before its base context is attached, so it must not
        // make context-backed calls until attachBaseContext.
        mHelper = new MainApplicationHelper(this, this);
    }

    @Override
    public void LoadNativeModule(String moduleName) {
        mHelper.LoadNativeModule(moduleName);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Super runs first, so the helper reads metadata and creates event listeners against an
        // attached context.
        mHelper.onAttachedToBaseContext(base);
    }

    @Override
    public NotificationManager createNotificationManager() {
        return (mHelper == null ? null : mHelper.createNotificationManager());
    }

    @Override
    public NotificationManager getNotificationManager() {
        return (mHelper == null ? null : mHelper.getNotificationManager());
    }

    @Override
    public String getNotificationManagerFactoryName() {
        return (mHelper == null ? "" : mHelper.getNotificationManagerFactoryName());
    }

    @Override
    public boolean hasNotificationManager() {
        return (mHelper == null ? false : mHelper.hasNotificationManager());
    }

    @Override
    public void onAttachedToBaseContext(Context base) {
	// empty
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate()");
        // The following line triggers the initialization of ACRA
        mHelper.onPrecreate();
        // Runs between onPrecreate and the helper's onCreate, so crash reporting is active before
        // framework and helper startup.
        super.onCreate();
        mHelper.onCreate();
    }

    @Override
    public void onNotificationManagerCreated() {
	// empty
    }

    @Override
    public void onPrecreate() {
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate()");
        // Android calls onTerminate only in emulated process environments, so this listener
        // dispatch may never run on a device.
        super.onTerminate();
        mHelper.onTerminate();
    }

    @Override
    public void setNotificationManagerFactoryName(String factoryName) {
        if (mHelper != null) {
            mHelper.setNotificationManagerFactoryName(factoryName);
        }
    }
	
}
