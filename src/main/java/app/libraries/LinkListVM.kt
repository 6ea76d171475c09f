/*
 * Turns a department's news entries into selectable list items whose urls carry the baseUrl
 * prefix. The view model is the adapter's click handler, so a click opens the item's url through
 * StoreLauncher.
 */
package app.libraries

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import lists.ItemList
import app.adapters.ItemClickHandler
import app.school.Department
import app.ui.items.DepartmentNewsSingleItem
import store.StoreLauncher

class LinkListVM(baseUrl : String, val title: String, val links: List<Department.News>) : ItemClickHandler<DepartmentNewsSingleItem> {
    val adapter = ItemList<DepartmentNewsSingleItem>().also {
        it.setSelectable(true)
        it.onClickListener = this
        for (link in links) {
            it.add(
                DepartmentNewsSingleItem(link.title, link.date, baseUrl + link.url)
            )
        }
    }

    override fun onItemClick(v: View?, adapter: IAdapter<DepartmentNewsSingleItem>, item: DepartmentNewsSingleItem, position: Int): Boolean {
        // A missing url is passed on as an empty string.
        StoreLauncher.openUrl(v!!.context, item.getItem().url ?: "", -1, true)
        return false
    }
}
