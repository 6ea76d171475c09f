package app.base;

import android.view.View;

import app.content.AboutViewModel;

import androidx.appcompat.app.AppCompatActivity;

import events.EventFlow;

import kotlin.jvm.internal.Intrinsics;

import store.StoreLauncher;

/**
 * One listener type serves two targets: kind 0 expects an AppCompatActivity and kind 1 an
 * AboutViewModel in target. The constructors keep the pair matched, so the casts below hold.
 */
public final class GooglePlayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                AppCompatActivity activity = (AppCompatActivity) this.target;
                Intrinsics.e(activity, "$activity");
                StoreLauncher.openGooglePlay$default(StoreLauncher.INSTANCE, activity, false, 2);
                return;
            }
            default: {
                AboutViewModel viewModel = (AboutViewModel) this.target;
                Intrinsics.e(viewModel, "this$0");
                EventFlow<AboutViewModel.Action> actions = viewModel.actions;
                AboutViewModel.Action action = AboutViewModel.Action.LINK_STORE;
                int mode = EventFlow.DEFAULT;
                // The view-model branch only emits LINK_STORE on its action flow and leaves
                // opening the store to whoever collects it.
                actions.send(action, null);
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
