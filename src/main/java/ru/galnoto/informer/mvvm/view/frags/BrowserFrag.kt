/*
 * Hosts the browser layout with a WebViewModel that Koin builds from this fragment's arguments,
 * and it keeps the bottom navigation hidden.
 */
package ru.galnoto.informer.mvvm.view.frags

import androidx.databinding.ViewDataBinding
import app.content.WebViewModel
import app.navargs.SearchableNavFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R

class BrowserFrag : SearchableNavFragment<ViewDataBinding, WebViewModel>(R.layout.fragment_browser) {
    override val viewModel: WebViewModel by viewModel { parametersOf(arguments) }
    override val showBottomNav: Boolean get() = false
}
