/*
 * Parses one news block of a page into SingleNews items and caches them in NewsStore under a
 * section key. The outer HTML length of the block acts as a change marker: when it equals the
 * stored size, the cached list is returned without parsing. NewsSection pairs each block with a
 * label resource and a store key.
 */
package app.department

import app.remoteconfig.RemoteConfig
import app.school.SingleNews
import java.text.SimpleDateFormat
import java.util.Locale
import org.jsoup.nodes.Document
import prefs.NewsStore
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class NewsParser(remoteConfig: RemoteConfig, val newsPrefs: NewsStore): PageLoader(remoteConfig) {

    /**
     * A ten-character input is read as dd.MM.yyyy, and anything else as a day, a month name in the
     * Russian locale and a year. Both forms come out as dd.MM.yyyy. Input that fails to parse is
     * returned unchanged, and null becomes an empty string.
     */
    fun normalizeDate(inputDate: String?): String {
        var date = inputDate ?: ""
        if (date.length > 0) {
            val dateParser = SimpleDateFormat(
                if (date.length == 10) "dd.MM.yyyy" else "d MMMMM yyyy",
                Locale("ru")
            )
            val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
            try {
                date = dateFormatter.format(dateParser.parse(date)!!)
            } catch (d: Exception) {
                // do nothing
            }

        }
        return date
    }

    /**
     * Returns null when indexOnPage is out of range, when the block's first h3 differs from title,
     * or when any step throws, which includes a missing child element reached through !!.
     */
    fun getNewsItems(
        doc: Document?,
        indexOnPage: Int,
        title: String?,
        key: String?
    ): List<SingleNews>? {
        val news = ArrayList<SingleNews>()
        try {
            val list = doc!!.getElementsByClass("well1 bg-variant-2")
            if (list.size > indexOnPage) {
                val h3check = list[indexOnPage].select("h3").first()!!
                if (h3check.text() == title) {
                    val newsSize = list[indexOnPage].outerHtml().length
                    // The newsSize > 0 guard stops a zero size from ever matching a stored value,
                    // so only a non-empty block of unchanged length reuses the cache.
                    if (newsSize > 0 && newsSize == newsPrefs.getNewsSize(key)) {
                        return newsPrefs.loadNews(key)
                    }
                    for (element in list[indexOnPage].getElementsByClass("row")) {
                        val h3 = element.getElementsByClass("fw-b").first()!!
                        val h3_txt = h3.text()
                        val p_txt = element.select("p").first()!!.text()
                        val date = element.getElementsByAttribute("datetime").first()!!.text().trim()
                        val photoRef = element.getElementsByAttribute("data-src").first()!!.attr("data-src")
                        val postRef = element.getElementsByClass("btn-link").first()!!.attr("href")
                        news.add(SingleNews(h3_txt, p_txt, normalizeDate(date), photoRef, postRef))
                    }
                    // This exception is caught below, so the method returns null and nothing is
                    // saved.
                    if (newsSize <= 0)
                        throw DataNotFoundException()
                    // The size is stored together with the list, and the next call compares
                    // against it.
                    newsPrefs.saveNewsSize(key, newsSize)
                    newsPrefs.saveNews(key, news)
                    return news
                }
            }
        } catch (e1: Exception) {
        }

        return null
    }

    /**
     * title is a string resource id, null for the slider. key is the value passed to NewsStore as
     * the cache key.
     */
    enum class NewsSection(
        val title: Int?,
        val key: String
    ) {
        NEWS_SLIDER(null, "slider"),
        NEWS_NEWSTUD(R.string.slider_one_label, "newstud"),
        NEWS_OLDSTUD(R.string.slider_two_label, "oldstud"),
        NEWS_INDUSTRY(R.string.slider_three_label, "industry")
    }
}
