/*
 * Shows that a subclass of HttpProxyTask that supplies doInBackground runs it when executed. get
 * waits at most ten seconds for "fetched page". Calling doInBackground directly on plain HttpTask
 * or HttpProxyTask instances throws AbstractMethodError.
 */
package com.velmenex.http.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    @Test
    public void subclassWorkRunsWhenTheTaskExecutesAndTheBasesThrow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The anonymous subclass returns its first parameter with a prefix, so "page" becomes
        // "fetched page".
        HttpProxyTask task = new HttpProxyTask(app, "localhost:8080") {
            @Override
            protected Object doInBackground(Object[] params) {
                return "fetched " + params[0];
            }
        };
        assertEquals("fetched page", task.execute("page").get(10, TimeUnit.SECONDS));
        assertThrows(AbstractMethodError.class, () -> new HttpTask(app).doInBackground(new Object[0]));
        // A null second argument is enough here, because the call throws before any proxy would be
        // used.
        assertThrows(AbstractMethodError.class, () -> new HttpProxyTask(app, null).doInBackground(new Object[0]));
    }
}
