package com.velmenex.mobile;

import android.app.Application;

/**
 * Makes the application's notification manager; MainApplicationHelper creates it by class name, so
 * a factory named through setNotificationManagerFactoryName extends this class.
 */
public class NotificationManagerFactory {

    public NotificationManager create(Application app) {
        return new NotificationManager();
    }
}
