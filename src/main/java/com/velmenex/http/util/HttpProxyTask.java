/*
 * Raw AsyncTask base that stores a context and a proxy string and gives subclasses an unsafe flag
 * and a status code. doInBackground throws AbstractMethodError, so any subclass that is executed
 * must override it.
 */
package com.velmenex.http.util;

import android.content.Context;
import android.os.AsyncTask;

public class HttpProxyTask extends AsyncTask {
    private Context mContext;
    private String mProxy;
    protected boolean mUnsafe = false;
    protected int mStatusCode = 0;

    public HttpProxyTask(Context context, String proxy) {
        mContext = context;
        mProxy = proxy;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        throw new AbstractMethodError();
    }
}
