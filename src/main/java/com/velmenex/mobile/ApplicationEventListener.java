package com.velmenex.mobile;

import android.app.Application;
import android.content.Context;

/**
 * Receives the application's life-cycle events; the classes are named in the "EventListeners"
 * metadata and need a public no-arg constructor.
 */
public interface ApplicationEventListener {

    void onAttachedToBaseContext(Application app, Context context);

    void onCreate(Application app);

    void onTerminate(Application app);
}
