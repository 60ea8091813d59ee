package com.velmenex.mobile;

/**
 * The application's notification manager, as NotificationManagerFactory makes it.
 */
public class NotificationManager {

    public String getName() {
        return getClass().getName();
    }
}
