package app.libraries

import android.view.View
import app.adapter.Item
import app.adapter.ItemAdapter
import app.adapters.ItemClickHandler
import app.ui.items.DepartmentDocSingleItem
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

class NavItemClickListener : ItemClickHandler {
    override fun onItemClick(view: View?, adapter: ItemAdapter, item: Item, position: Int): Boolean {
        val data = (item as DepartmentDocSingleItem).data
        // Without a view, or outside a NavActivity, the click does nothing and no download starts.
        val activity = view?.context as? NavActivity
        activity?.getDrawerViewModel()?.downloadWithPermissionCheck(activity, data.url)

        return false
    }
}
