/*
 * Hands this application to AppInitializer at startup, once the MultiDexApplication setup has run.
 */
package ru.galnoto.informer

import androidx.multidex.MultiDexApplication
import menu.AppInitializer

class App : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
    }
}
