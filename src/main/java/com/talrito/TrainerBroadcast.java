/*
 * Sends one broadcast with action com.aide.trainer.APP_RUN to the given package, carrying a long
 * "version" extra. The value is the installed APK file's last-modified time in milliseconds, or
 * the current time if the lookup throws.
 */
package com.talrito;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.io.File;

public class TrainerBroadcast {
	public static void broadcastRun(Context context, String launcherPackage) {
    Intent intent = new Intent();
    intent.setAction("com.aide.trainer.APP_RUN");
    intent.setPackage(launcherPackage);
    try {
        ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        String sourceDir = app.sourceDir;
        // File.lastModified returns 0 instead of throwing when the file is missing, so that case
        // sends 0 rather than the fallback time.
        long apkUpdateTime = new File(sourceDir).lastModified();
        intent.putExtra("version", apkUpdateTime);
        }
		catch (Throwable e) {
        intent.putExtra("version", System.currentTimeMillis());
        }
    context.sendBroadcast(intent);
	}
}
