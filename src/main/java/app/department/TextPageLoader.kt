/*
 * Loads one text page from url and returns it as standalone HTML. The content is the last div
 * under the first container of the text-page block. Rules and links are removed from it before
 * renderPage fills the fixed white-background template.
 */
package app.department

import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class TextPageLoader(private val repository: PageRepository, private val url: String) : () -> String {

    override fun invoke(): String {
        val doc = repository.fetchDocument(url)
        return with(doc.getElementsByClass("container-fluid text-page").first()) {
            with(this!!.getElementsByClass("container").first()) {
                this!!.select("div").last()
            }
        }.let { content ->
            content?.let {
                // Links are removed together with their text, not just unwrapped.
                it.select("hr,a[href]").forEach {
                    it.remove()
                }
                // A null content or an empty rendered result throws DataNotFoundException.
                repository.renderPage(
                    doc, content.outerHtml(),
                    """<body style ="padding-top:0;background-color:#FFFFFF"><div class="page"><main class="text-center"><div class="container-fluid text-page" style ="padding:0">%s</div></main></div></body>"""
                )
            }.takeUnless { it.isNullOrEmpty() } ?: throw DataNotFoundException()
        }
    }
}
