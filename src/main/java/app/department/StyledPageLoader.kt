package app.department

import app.remoteconfig.RemoteConfig
import org.jsoup.nodes.Document

abstract class StyledPageLoader(settings: RemoteConfig) : PageLoader(settings) {

    // Link elements mentioning one of these survive the cleanup
    val allowedResources = arrayOf(
        "bootstrap.css", "PT+Sans", "template_styles.css"
    )

    fun renderPage(doc: Document, content: String, template: String): String {
        // The body is dropped first so the appended template supplies the only body.
        doc.body().remove()
        // Scripts are always removed; links stay only if their markup mentions an allowed
        // resource.
        doc.select("script,link").forEach {
            if (it.tagName() != "script") {
                val href = it.toString()
                if (allowedResources.any { r -> href.contains(r) }) {
                    return@forEach
                }
            }
            it.remove()
        }

        // template is a format string whose %s receives the content.
        doc.select("html").first()!!.append(String.format(template, content))

        return doc.outerHtml()
    }

}
