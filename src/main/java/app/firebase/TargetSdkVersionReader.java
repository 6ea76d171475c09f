/*
 * Reports an app's targetSdkVersion as a string from the ApplicationInfo of the Context passed to
 * extract, or an empty string when that info is null.
 */
package app.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import versions.VersionComponents;

public final class TargetSdkVersionReader implements VersionComponents.VersionExtractor {
    public static final TargetSdkVersionReader INSTANCE = new TargetSdkVersionReader();

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
