/*
 * Base for these screen view models, giving each an overridable toolbar title.
 */
package app.content

import android.app.Application
import app.viewmodel.BaseViewModel
import app.viewmodel.ToolbarState

abstract class ViewModelBase(
    app: Application
) : BaseViewModel(app) {

    open val titleState: ToolbarState = ToolbarState()

}
