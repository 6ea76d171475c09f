/*
 * Lets action modes start and be prepared only on API 23 and newer; on older versions both
 * callbacks return false, and no menu item click is ever handled.
 */
package actionmode

import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onDestroyActionMode(mode: ActionMode) {
    }
}
