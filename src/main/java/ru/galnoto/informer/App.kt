package ru.galnoto.informer

import menu.AppInitializer

/**
 * Startup work runs here, once per process, after the superclass onCreate.
 */
class App : c1.b_2() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
    }
}
