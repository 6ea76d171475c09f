package app.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

/**
 * Title and subtitle of the activity's toolbar for one screen; [setup] shows them in the activity's
 * action bar while the activity lives.
 */
class ToolbarState(title: CharSequence = "", subtitle: CharSequence? = null) :
    MutableLiveData<ToolbarState.Item>(Item(title, subtitle)) {

    data class Item(val title: CharSequence, val subtitle: CharSequence?)

    fun set(item: Item) {
        value = item
    }

    /**
     * Changes the title and keeps the subtitle.
     */
    fun mutate(title: CharSequence) {
        value = Item(title, value?.subtitle)
    }

    fun setSubTitle(subtitle: CharSequence?) {
        value = Item(value?.title ?: "", subtitle)
    }

    fun setup(activity: AppCompatActivity) {
        observe(activity) { item ->
            activity.supportActionBar?.apply {
                title = item.title
                subtitle = item.subtitle
            }
        }
    }
}
