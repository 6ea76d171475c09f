/*
 * Reads the week-type label from the graphs page and returns one of two fixed spellings, or throws
 * DataNotFoundException.
 */
package app.department

import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class StatusLoader(
    private val parser: SectionsParser
): () -> String {
    override fun invoke(): String {
        val doc = parser.fetchDocument(parser.settings.graphsSite)

        // The first choice is a 14pt span with class label, and its trimmed text is compared
        // ignoring case.
        val statusSpanEl = doc.body().select("span[style=font-size: 14pt;]")
            .firstOrNull { it.hasClass("label") }

        val statusRaw = statusSpanEl?.text()
        var status = if (statusRaw != null) statusRaw.trim() else null
        // A match is returned in its fixed spelling. Otherwise the first label-info element is
        // checked for the first word and the first label-danger element for the second.
        if (status?.equals("Знаменатель", ignoreCase = true) == true) {
            status = "Знаменатель"
        } else if (status?.equals("Числитель", ignoreCase = true) == true) {
            status = "Числитель"
        } else if (doc.body().getElementsByClass("label label-info").first()?.text()
                .equals("Знаменатель", ignoreCase = true)
        ) {
            status = "Знаменатель"
        } else if (doc.body().getElementsByClass("label label-danger").first()?.text()
                .equals("Числитель", ignoreCase = true)
        ) {
            status = "Числитель"
        } else {
            throw DataNotFoundException()
        }
        return status
    }
}
