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
