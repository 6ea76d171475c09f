/*
 * Starts a menu load with reload once remote configuration is ready.
 */
package menu

import android.content.Context
import app.remoteconfig.RemoteConfig
import menu.AppInitializer.loadMenu

class InitCallback(private val context: Context) : RemoteConfig.ConfigListener {
    override fun onConfigReady() {
        loadMenu(context, true)
    }
}
