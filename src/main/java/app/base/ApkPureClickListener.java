package app.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import store.StoreLauncher;

public final class ApkPureClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final String url;
    
    @Override
    public final void onClick(final View view) {
        AppCompatActivity activity = this.activity;
        String url = this.url;
        // A null url is passed on as an empty string, so the launcher never receives null.
        StoreLauncher.INSTANCE.openApkPure(activity, url == null ? "" : url);
    }
    
    public ApkPureClickListener(final AppCompatActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }
}
