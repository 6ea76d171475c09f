/*
 * Exposes the remote config's bell list once the config has loaded. The list is read at
 * construction or, if loading is still pending, on the ready callback, which is then relayed to
 * listener.
 */
package app.config

import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigListener
import app.model.Bell

class RemoteConfigItems(private val remoteConfig: RemoteConfig) : ConfigListener {

    lateinit var items: List<Bell>

    var singleItem = false
    var multipleItems = false

    var listener: ConfigListener? = null

    var loaded = false
        private set

    init {
        loaded = remoteConfig.loaded
        if (loaded) loadItems() else remoteConfig.addListener(this)
    }

    fun loadItems() {
        items = remoteConfig.bells!!
        singleItem = items.size == 1
        // An empty list also counts as multiple items.
        multipleItems = items.size != 1
    }

    override fun onConfigReady() {
        loadItems()
        loaded = true
        listener?.onConfigReady()
    }
}
