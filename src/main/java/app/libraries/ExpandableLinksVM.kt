/*
 * Shows a titled list of news items that starts collapsed at two entries and can be expanded to
 * all of them. The adapter gets the first items at construction, and onClick appends the rest and
 * hides the show-more control. Clicking an item opens its url through StoreLauncher.
 */
package app.libraries

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mikepenz.fastadapter.IAdapter
import lists.ItemList
import app.adapters.ItemClickHandler
import app.school.SingleNews
import app.ui.items.NewsItemBase
import app.ui.items.NewsSingleItem
import store.StoreLauncher

class ExpandableLinksVM(val baseUrl : String, val title: String, val items: List<SingleNews>?) : View.OnClickListener,
    ItemClickHandler<NewsItemBase<*>> {

    /**
     * baseUrl is prefixed to the link and, when the image is non-empty, to the image too.
     */
    fun toItem(news: SingleNews): NewsItemBase<*> {
        return when {
            !news.image.isNullOrEmpty() -> NewsSingleItem(
                news.title, news.description, news.date,
                baseUrl + news.image, baseUrl + news.url
            )
            else -> NewsSingleItem(news.title, news.description, news.date, baseUrl + news.url)
        }
    }

    val adapter = ItemList<NewsItemBase<*>>().also {
        it.onClickListener = this
        if (items?.isNotEmpty() == true) {
            // only the first two items are shown until the list is expanded
            for (i in items.indices) {
                it.add(toItem(items[i]))
                // Stopping after index 1 adds one item for a one-item list and two for any longer
                // list.
                if (i == 1) break
            }
        }
    }

    override fun onClick(v: View?) {
        // Adds the items from index 2 onward that the first fill skipped.
        for(i in 2 until items!!.size)
            adapter.add(toItem(items[i]))
        showMore.value = false
    }

    override fun onItemClick(v: View?, adapter: IAdapter<NewsItemBase<*>>, item: NewsItemBase<*>, position: Int): Boolean {
        if (v != null)
            StoreLauncher.openUrl(v.context, item.getItem().url ?: "", -1, true)
        return false
    }

    /**
     * Compares (size ?: 0) > 2, so 5 items start with true, while two items or a null list start
     * with false.
     */
    var showMore = MutableLiveData<Boolean>().apply { value = items?.size ?: 0 > 2 }
}
