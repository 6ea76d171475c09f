/*
 * Scrapes the news site into named lists of SingleNews, keyed "slider", "newstud", "oldstud" and
 * "industry". The page is fetched once and cut down to its first main element, which is reparsed,
 * and every section is read from that one document. The slider and industry blocks are cached in
 * repository.newsPrefs under the length of the block's HTML. The two student sections come from
 * repository.getNewsItems. A section that fails is left out of the map, and the call throws only
 * when none remain.
 */
package app.department

import app.school.SingleNews
import org.jsoup.Jsoup
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class NewsLoader(val repository: NewsParser) : () -> Map<String, List<SingleNews>> {
    override fun invoke(): Map<String, List<SingleNews>> {
        // LinkedHashMap keeps sections in the order they are added, so callers see slider first
        // and industry last.
        val news = LinkedHashMap<String, List<SingleNews>>()
        val html = repository.fetchDocument(repository.settings.newsSite).body()
            .getElementsByTag("main").first().toString()
            .replace("<p></p>", "")
        val doc = Jsoup.parse(html)

        // Any exception while reading the slider, such as a missing title, src or href, yields
        // null so the other sections still load.
        val slider: List<SingleNews>? = try {
            val items = ArrayList<SingleNews>()
            // The length of the block's HTML tells whether the cached list is still valid
            val length = doc.getElementsByClass("owl-carousel").first().toString().length
            if (length > 0 && length == repository.newsPrefs.getNewsSize("slider")) {
                repository.newsPrefs.loadNews("slider")
            } else {
                for (item in doc.getElementsByClass("owl-carousel").first()!!.getElementsByClass("item")) {
                    items.add(
                        SingleNews(
                            item.getElementsByAttribute("title").first()!!.attr("title"),
                            image = item.getElementsByAttribute("src").first()!!.attr("src"),
                            url = item.getElementsByAttribute("href").first()!!.attr("href")
                        )
                    )
                }
                // Checked before writing, so an empty slider is never stored in the cache.
                if (items.isEmpty()) throw DataNotFoundException()
                // A zero length is not saved, since the check above needs a length greater than
                // zero to match.
                if (length > 0) {
                    repository.newsPrefs.saveNewsSize("slider", length)
                    repository.newsPrefs.saveNews("slider", items)
                }
                items
            }
        } catch (e: Exception) {
            null
        }
        if (slider != null) news["slider"] = slider

        // getNewsItems gets the section index and heading text; a null result leaves "newstud" out
        // of the map.
        repository.getNewsItems(
            doc, repository.settings.parseNewStudIndex,
            "Информация для абитуриентов!", "newstud"
        )?.let { news["newstud"] = it }

        repository.getNewsItems(
            doc, repository.settings.parseOldStudIndex,
            "Информация для студентов!", "oldstud"
        )?.let { news["oldstud"] = it }

        val industry: List<SingleNews>? = try {
            val newsList = doc?.select("h3")
                ?.find { it.text().equals("Новости отрасли", ignoreCase = true) }
                ?.parent()
                ?.getElementsByClass("news-list")
                ?.firstOrNull()
            // A missing heading or list gives length 0, which never matches the cache and falls
            // through to parsing.
            val length = newsList?.outerHtml()?.length ?: 0
            if (length > 0 && length == repository.newsPrefs.getNewsSize("industry")) {
                repository.newsPrefs.loadNews("industry")
            } else {
                val items = ArrayList<SingleNews>()
                // newsList!! throws when the heading or list was not found, and the catch below
                // turns that into a null section.
                for (item in newsList!!.getElementsByClass("news-item")) {
                    val link = item.getElementsByAttribute("href").firstOrNull()
                    // Each item takes its title and URL from its first link, its body from the
                    // item's own text and its date from news-date-time; no image is set.
                    items.add(
                        SingleNews(
                            link?.text(),
                            item.ownText(),
                            item.getElementsByClass("news-date-time").firstOrNull()?.text(),
                            null,
                            link?.attr("href")
                        )
                    )
                }
                // Unlike the slider, an empty item list is still cached and returned when the
                // block has HTML.
                if (length <= 0) throw DataNotFoundException()
                repository.newsPrefs.saveNewsSize("industry", length)
                repository.newsPrefs.saveNews("industry", items)
                items
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (industry != null) news["industry"] = industry

        // Reached only when every section came back null.
        if (news.isEmpty()) throw DataNotFoundException()
        return news
    }
}
