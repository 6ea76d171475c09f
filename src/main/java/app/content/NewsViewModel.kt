/*
 * Loads grouped news when the view model is created and again on retry, and turns the result into
 * screen state: a load state, slider items and a list of section groups. The view model passes
 * itself as the callback to newsParser.loadAsync in viewModelScope, so onSuccess or onError sets
 * state once the load ends. On success, the map's "slider" entry becomes slide items and every
 * other NewsParser.NewsSection key with news becomes one DepartmentNewsGroupItem. Errors go
 * through newsParser.classifyError into the ERROR state.
 */
package app.content

import android.app.Application
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.department.NewsLoader
import app.department.NewsParser
import app.widget.AsyncCallback
import lists.ItemList
import app.ui.StateLiveData
import app.ui.items.DepartmentNewsGroupItem
import app.school.SingleNews
import app.remoteconfig.RemoteConfig
import app.viewmodel.ToolbarState
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.ImageSlider
import ru.galnoto.informer.components.views.StateLayout

class NewsViewModel(val app: Application,
                    val remoteConfig: RemoteConfig,
                    val newsParser: NewsParser
) : ViewModelBase(app), ImageSlider.OnSlideClickListener, AsyncCallback<Any?>, StateLayout.OnRetryClickListener {

    override val titleState = ToolbarState(app.getString(R.string.news_title))
    val state = StateLiveData(NewsLoadState.LOADING)
    /**
     * Starts as an empty list, so observers get a value before any load finishes.
     */
    val slider = MutableLiveData<List<ImageSlider.SlideItem>>().apply { value = emptyList() }
    val sections = ItemList<DepartmentNewsGroupItem>()

    init {
        // This is set before the load starts, so each add in onSuccess already notifies the list.
        sections.autoNotify = true
        newsParser.loadAsync(viewModelScope, this, NewsLoader(newsParser))
    }

    override fun onRetry(layout: StateLayout, retryKey: String, button: Button) {
        state.setState(NewsLoadState.LOADING, null)
        newsParser.loadAsync(viewModelScope, this, NewsLoader(newsParser))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any?) {
        // The result must be a map keyed by section key; a null or empty list for a key counts as
        // no news.
        data as Map<String, List<SingleNews>?>
        state.setState(NewsLoadState.SHOW)
        val sliderNews = data["slider"]
        // A missing or empty slider entry leaves the previous slider value, which is the empty
        // list on the first load.
        if (!sliderNews.isNullOrEmpty()) {
            val list = ArrayList<ImageSlider.SlideItem>()
            for (news in sliderNews) {
                list.add(
                    ImageSlider.SlideItem(
                        news.title ?: "",
                        remoteConfig.mainSite + news.image,
                        null,
                        remoteConfig.mainSite + news.url
                    )
                )
            }
            slider.value = list
        }
        // The first section is the slider, handled above
        val sectionCount = NewsParser.NewsSection.values().size
        // Sections are added in enum order. For example, with four NewsSection values, indexes 1,
        // 2 and 3 are read.
        for (i in 1 until sectionCount) {
            val type = NewsParser.NewsSection.values()[i]
            val news = data[type.key]
            if (!news.isNullOrEmpty()) {
                sections.add(
                    DepartmentNewsGroupItem(
                        remoteConfig.mainSite, app.getString(type.title!!), news, 2
                    )
                )
            }
        }
    }

    override fun onError(error: Throwable) {
        state.setState(NewsLoadState.ERROR, newsParser.classifyError(error))
    }

    enum class NewsLoadState {
        SHOW, LOADING, ERROR
    }
}
