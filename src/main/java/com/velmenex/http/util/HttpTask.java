/*
 * Raw AsyncTask base holding a context plus a protected unsafe flag and status code.
 * doInBackground throws AbstractMethodError, so subclasses must override it.
 */
package com.velmenex.http.util;

import android.content.Context;
import android.os.AsyncTask;

public class HttpTask extends AsyncTask {
	private Context mContext;
	protected boolean mUnsafe = false;
	protected int mStatusCode = 0;

	public HttpTask(Context context) {
		mContext = context;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		throw new AbstractMethodError();
	}
}
