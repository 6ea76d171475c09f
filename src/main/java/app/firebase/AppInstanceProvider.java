/*
 * Holds a FirebaseApp and a Context, and each get call builds a new PersistedSettings from the
 * context, a value taken from the app, and an object the app's d field yields for
 * SharedComponent.class.
 */
package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import components.SharedComponent;

import providers.ValueProvider;

import settings.PersistedSettings;

public final class AppInstanceProvider implements ValueProvider {
    public final Context context;
    public final FirebaseApp app;

    public AppInstanceProvider(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public final Object get() {
        FirebaseApp app = this.app;
        Context context = this.context;
        return new PersistedSettings(context, app.c(), app.d.a(SharedComponent.class));
    }
}
