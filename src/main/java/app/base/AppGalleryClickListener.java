/*
 * Opens an app store page when the view is clicked, trying a store app first and a web page
 * second. onClick builds an appmarket details URI from the activity's own package name and starts
 * it. If no activity handles that intent, it opens the AppGallery web address built from appId
 * through StoreLauncher.openUrl.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import store.StoreLauncher;

public final class AppGalleryClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final String appId;
    
    @Override
    public final void onClick(final View view) {
        Context context = this.activity;
        String appId = this.appId;
        StoreLauncher launcher = StoreLauncher.INSTANCE;
        // Null appId becomes an empty string for the web fallback.
        if (appId == null) {
            appId = "";
        }
        // The appmarket intent is tried first; only ActivityNotFoundException is caught, so other
        // launch failures still propagate to the caller.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Intrinsics.stringPlus("appmarket://details?id=", context.getPackageName()))));
        } catch (ActivityNotFoundException e) {
            // No store app installed: fall back to the web page
            launcher.openUrl(context, Intrinsics.stringPlus("https://appgallery.cloud.huawei.com/marketshare/app/C", appId), -1, false);
        }
    }
    
    public AppGalleryClickListener(final AppCompatActivity activity, final String appId) {
        this.activity = activity;
        this.appId = appId;
    }
}
