package app.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import store.StoreLauncher;

public final class ApkPureClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final String text;
    
    @Override
    public final void onClick(final View view) {
        AppCompatActivity activity = this.activity;
        String text = this.text;
        // A null text is passed on as an empty string, so the launcher never receives null.
        StoreLauncher.INSTANCE.openApkPure(activity, text == null ? "" : text);
    }
    
    public ApkPureClickListener(final AppCompatActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }
}
