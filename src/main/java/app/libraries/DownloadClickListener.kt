/*
 * On a click, asks the hosting NavActivity's viewModel to download the item's url with a
 * permission check; a null view, another context type or a null viewModel skips it.
 */
package app.libraries

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import app.adapters.ItemClickHandler
import app.ui.items.DepartmentDocSingleItem
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

class DownloadClickListener : ItemClickHandler<DepartmentDocSingleItem> {
    override fun onItemClick(view: View?, adapter: IAdapter<DepartmentDocSingleItem>, item: DepartmentDocSingleItem, position: Int): Boolean {
        val data = item.getItem()
        val activity = view?.context as? NavActivity
        activity?.viewModel?.downloadWithPermissionCheck(activity, data.url)

        return false
    }
}
