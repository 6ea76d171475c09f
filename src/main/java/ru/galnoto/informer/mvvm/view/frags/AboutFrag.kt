/*
 * Shows an about screen whose view model emits one-off actions, which this fragment turns into
 * opening the Play store page or showing the full changelog dialog. It also binds the view model's
 * toast stream to this fragment's lifecycle.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.content.AboutViewModel
import app.content.AboutViewModel.ExternalAction
import dialogs.ChangelogDialog
import dialogs.ChangelogDialog.ChangelogMode
import store.StoreLauncher
import menu.observeLifecycle
import app.navargs.SearchableNavFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import app.ui.EnumEventLiveData

class AboutFrag : SearchableNavFragment<ViewDataBinding, AboutViewModel>(R.layout.fragment_about) {
    override val viewModel: AboutViewModel by viewModel()
    private val eventObserver = object : EnumEventLiveData.EnumEventObserver<ExternalAction> {
        // The data argument is ignored for both actions.
        override fun dispatch(action: ExternalAction, data: Any?) {
            when (action) {
                ExternalAction.LINK_STORE -> StoreLauncher.openGooglePlay(requireActivity())
                // The host activity must be an AppCompatActivity, or the cast throws.
                ExternalAction.DIALOG_CHANGELOG -> ChangelogDialog(requireActivity() as AppCompatActivity, ChangelogMode.FULL).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // even if the fragment itself survives.
        viewModel.events.observe(viewLifecycleOwner, eventObserver)
        viewModel.toasts.observeLifecycle(this)
    }
}
