package prefs

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import app.preference.PreferencePresenter
import app.ui.PreferenceEventLiveData
import navigation.Navigator
import observers.ToastObserver

/**
 * A preference screen driven by a [PreferencePresenter]: once the view exists, the presenter's
 * preference changes and toasts are shown here, [setupToolbar] runs, then the presenter applies
 * its initial settings.
 */
abstract class PresenterPreferenceFragment<P : PreferencePresenter> : PreferenceFragmentCompat() {

    abstract val presenter: P

    abstract val navigatorLazy: Lazy<Navigator>

    abstract fun setupToolbar()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.binder.observe(viewLifecycleOwner, PreferenceEventLiveData.PreferenceObserver(preferenceScreen))
        presenter.message.observe(viewLifecycleOwner, ToastObserver(navigatorLazy.value.activity))
        setupToolbar()
        presenter.applyInitialSettings()
    }
}
