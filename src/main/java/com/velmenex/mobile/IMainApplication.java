package com.velmenex.mobile;

import android.content.Context;

/**
 * What MainApplication offers, and what it hands to MainApplicationHelper to do.
 */
public interface IMainApplication {

    void LoadNativeModule(String moduleName);

    void onAttachedToBaseContext(Context base);

    void onPrecreate();

    void onCreate();

    void onTerminate();

    NotificationManager createNotificationManager();

    NotificationManager getNotificationManager();

    boolean hasNotificationManager();

    String getNotificationManagerFactoryName();

    void setNotificationManagerFactoryName(String factoryName);

    /**
     * Told by the helper once the notification manager exists.
     */
    interface Listener {
        void onNotificationManagerCreated();
    }
}
