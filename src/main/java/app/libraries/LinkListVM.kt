package app.libraries

import android.view.View
import app.adapter.Item
import app.adapter.ItemAdapter
import app.adapter.lists.ItemList
import app.adapters.ItemClickHandler
import app.school.Department
import app.ui.items.DepartmentNewsSingleItem
import app.web.UrlOpener

class LinkListVM(baseUrl : String, val title: String, val links: List<Department.News>) : ItemClickHandler {
    val adapter = ItemList<DepartmentNewsSingleItem>().also {
        it.setSelectable(true)
        it.clickListener = this
        for (link in links) {
            // Each link url gets the baseUrl prefix, so the item holds a full address.
            it.list.addAll(
                DepartmentNewsSingleItem(link.title, link.date, baseUrl + link.url)
            )
        }
    }

    override fun onItemClick(v: View?, adapter: ItemAdapter, item: Item, position: Int): Boolean {
        val news = item as DepartmentNewsSingleItem
        // The view must be non-null here. A null url is passed on as an empty string.
        UrlOpener.openUrl(v!!.context, news.data.url ?: "", -1, true)
        return false
    }
}
