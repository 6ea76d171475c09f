package ru.galnoto.informer

import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Robolectric creates the App of the manifest for every test, and App.onCreate starts Koin (and,
 * through Koin, WorkManager) for the process: both are let go after each test.
 */
class AppStarted : ExternalResource() {
    override fun after() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }
}

/** The texts of a styled toast (ToastHelper's toasts carry their own view). */
fun toastText(toast: android.widget.Toast): String {
    val texts = ArrayList<String>()
    fun walk(view: android.view.View) {
        if (view is android.widget.TextView) texts.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    toast.view?.let { walk(it) }
    return texts.joinToString(" ")
}
