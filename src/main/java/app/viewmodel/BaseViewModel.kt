package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models: an AndroidViewModel whose [release] runs when it is cleared.
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Frees what the view model holds (subscriptions, listeners); called from [onCleared].
     */
    open fun release() {}

    override fun onCleared() {
        release()
        super.onCleared()
    }
}
