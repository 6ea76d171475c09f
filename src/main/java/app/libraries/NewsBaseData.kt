package app.libraries

/**
 * One news entry of the News screen (item_news_single_img / item_news_single_text); [url] is the
 * full address of the news page.
 */
class NewsBaseData(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val date: String?,
    @JvmField val imageSrc: String?,
    @JvmField val url: String?
)
