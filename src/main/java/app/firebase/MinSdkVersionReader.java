/*
 * Reports an app's minSdkVersion as a string through extract, which gets the ApplicationInfo of
 * the Context it is passed. There are two shared static instances, built with different
 * constructor arguments.
 */
package app.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import callbacks.Callback;

import versions.VersionComponents;

public final class MinSdkVersionReader implements VersionComponents.VersionExtractor, Callback {
    public static final MinSdkVersionReader modernInstance = new MinSdkVersionReader(1);
    public static final MinSdkVersionReader fallbackInstance = new MinSdkVersionReader(0);

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion only exists from API 24, so older devices and a null
        // ApplicationInfo both yield an empty string; for example, minSdkVersion 21 on API 26
        // gives "21".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    public MinSdkVersionReader(int variant) {}
}
