/*
 * Routes a click toward the Google Play store in one of two ways, chosen by which constructor
 * built the listener. kind 0 holds an activity and opens the store directly through StoreLauncher;
 * any other kind holds an AboutViewModel and only posts an event.
 */
package app.base;

import android.view.View;

import app.content.AboutViewModel;

import androidx.appcompat.app.AppCompatActivity;

import store.StoreLauncher;

public final class GooglePlayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // kind must match the runtime type of target, because each branch casts target; the two
        // constructors keep them paired.
        switch (this.kind) {
            case 0: {
                AppCompatActivity activity = (AppCompatActivity) this.target;
                StoreLauncher.INSTANCE.openGooglePlay(activity);
                return;
            }
            default: {
                AboutViewModel viewModel = (AboutViewModel) this.target;
                // The view-model branch only posts LINK_STORE on its events and leaves
                // opening the store to whoever observes them.
                viewModel.getEvents().post(AboutViewModel.ExternalAction.LINK_STORE, null);
                return;
            }
        }
    }
    
    public GooglePlayClickListener(final AboutViewModel target) {
        this.kind = 1;
        this.target = target;
    }
    
    public GooglePlayClickListener(final AppCompatActivity target) {
        this.kind = 0;
        this.target = target;
    }
}
