package com.velmenex.mobile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetadataHelper {

    /**
     * The value of the application's meta-data named name in the manifest, or defaultValue when
     * there is none.
     */
    public static String getAppMetaData(Context context, String name, String defaultValue) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return (metaData == null ? defaultValue : metaData.getString(name, defaultValue));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
