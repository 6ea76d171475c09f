package app.libraries

/**
 * One department news row (item_department_news_single): title, the date shown under it (hidden
 * when empty) and the full address of the news page.
 */
class NewsSingleData(
    @JvmField val title: String?,
    @JvmField val previewText: String?,
    @JvmField val url: String?
)
