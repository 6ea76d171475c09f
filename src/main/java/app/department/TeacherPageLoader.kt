/*
 * Loads a teacher's page and renders its first news-detail block, without the footer, into a bare
 * white page template. A null or empty result throws DataNotFoundException.
 */
package app.department

import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class TeacherPageLoader(private val repository: TeachersRepository, private val url: String) : () -> String {

    override fun invoke(): String {
        val doc = repository.fetchDocument(url)
        // Walks down from text-page to container to news-detail, taking only the first match at
        // each step.
        return with(doc.getElementsByClass("container-fluid text-page").first()) {
            with(this!!.getElementsByClass("container").first()) {
                // Only the first "news-detail" element is rendered. Missing outer containers
                // throw.
                this!!.getElementsByClass("news-detail").first()
            }
        }.let { content ->
            content?.let {
                // The footer is required. Its absence throws before rendering.
                content.getElementsByTag("footer").first()!!.remove()
                // The footer is removed before outerHtml is read, so the footer is left out of the
                // rendered page.
                repository.renderPage(
                    doc, it.outerHtml(),
                    """<body style ="padding-top:0;background-color:#FFFFFF"><div class="page"><main class="text-center"><div class="container-fluid text-page" style ="padding:0">%s</div></main></div></body>"""
                )
            }.takeUnless { it.isNullOrEmpty() } ?: throw DataNotFoundException()
        }
    }
}
