// Stand-in for SanojPunchihewa's InAppUpdater UpdateManager (com.github.SanojPunchihewa:InAppUpdater, not
// served): only the members the app calls. It hands on to the served Play Core in-app update API, as the
// library does: mode 0 = FLEXIBLE (the finished download is installed on the user's RESTART),
// 1 = IMMEDIATE.
package com.sanojpunchihewa.updatemanager;

import android.content.IntentSender;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.lang.ref.WeakReference;

public class UpdateManager {
    /** Request code of the update flow's activity result. */
    public static final int REQUEST_CODE = 781;

    private static UpdateManager instance;
    private static AppUpdateManager handedManager;

    private final WeakReference<AppCompatActivity> activityReference;
    private final AppUpdateManager appUpdateManager;
    private final Task<AppUpdateInfo> appUpdateInfoTask;
    private int mode = 0;

    private final InstallStateUpdatedListener listener = installState -> {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    };

    private UpdateManager(AppCompatActivity activity) {
        activityReference = new WeakReference<>(activity);
        appUpdateManager = handedManager != null ? handedManager : AppUpdateManagerFactory.create(activity);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    }

    /** The one UpdateManager, built with the first activity that asks. */
    public static UpdateManager Builder(AppCompatActivity activity) {
        if (instance == null) {
            instance = new UpdateManager(activity);
        }
        return instance;
    }

    /**
     * For a test's own call only: the next UpdateManager built hands on to this Play Core manager (a
     * FakeAppUpdateManager) instead of the store's; null goes back to the store's.
     */
    public static void handOnTo(AppUpdateManager manager) {
        handedManager = manager;
        instance = null;
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Starts the update flow when Play offers an update of this mode. */
    public void start() {
        if (mode == 0) {
            appUpdateManager.registerListener(listener);
        }
        appUpdateInfoTask.addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode)) {
                AppCompatActivity activity = activityReference.get();
                if (activity == null) return;
                try {
                    appUpdateManager.startUpdateFlowForResult(info, mode, activity, REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void popupSnackbarForCompleteUpdate() {
        AppCompatActivity activity = activityReference.get();
        if (activity == null) return;
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(content, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }
}
