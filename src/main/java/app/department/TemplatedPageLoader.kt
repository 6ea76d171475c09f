package app.department

import app.remoteconfig.RemoteConfig
import org.jsoup.nodes.Document
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator

abstract class TemplatedPageLoader(settings: RemoteConfig) : StyledPageLoader(settings) {

    /**
     * The %s slot receives the table content.
     */
    protected val template = lazy {
        "<body style =\"padding-top:0;background-color:#FFFFFF\"><main><table class=\"table table-striped table-hover\">%s</table></main></body>"
    }

    override fun getErrorMessageId(type: ErrorType): Int {
        return when (type) {
            // Only parse errors get a loader-specific message. All other types use the base
            // mapping.
            ErrorType.PARSE -> 2131886358
            else -> super.getErrorMessageId(type)
        }
    }

    abstract fun buildTable(content: String?): String?

    /**
     * The style value must match exactly. The first matching element's HTML, if any, is placed
     * before fragment; a null fragment gives null.
     */
    fun prefixWithErrorStyle(errorDoc: Document, fragment: String?): String? = fragment?.let {
        "${Collector.collect(Evaluator.AttributeWithValue("style", "color: #df5140;"), errorDoc).firstOrNull()?.outerHtml() ?: ""}$it"
    }

}
