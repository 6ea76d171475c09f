/*
 * Builds the rendered practice page for one group from the graphs site: links styled exactly
 * "color: #c94a53" lose their href, the tab whose label matches group supplies the HTML of the
 * pane it points to, and an h4 with the matching style is placed before that HTML. A null group
 * throws IllegalArgumentException, and finding neither pane nor header throws
 * DataNotFoundException.
 */
package app.department

import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class NavTabsParser(remoteConfig: RemoteConfig) : TemplatedPageLoader(remoteConfig) {

    override fun getErrorMessageId(type: ErrorType): Int =
        when (type) {
            ErrorType.EMPTY -> R.string.error_no_data_got_department_practice
            else -> super.getErrorMessageId(type)
        }

    override fun buildTable(group: String?): String? {
        if (group == null) throw IllegalArgumentException()
        val doc = fetchDocument(settings.graphsSite)

        doc.getElementsByAttribute("href").forEach {
            // The style must equal this string exactly; the h4 check below expects the same value
            // with a trailing semicolon.
            if (it.hasAttr("style") && it.attr("style") == "color: #c94a53") {
                it.removeAttr("href")
            }
        }

        var fragAddress: String? = null
        doc.getElementsByClass("nav nav-tabs").forEach {
            val links = it.getElementsByAttribute("href")
            for (link in links) {
                val elementName = link.text().trim()
                // A comma-separated tab label matches when any of its parts equals group, ignoring
                // case. For example, "A, B" matches "b". Unlike NavPillsParser, this is not a
                // substring match.
                val flag =
                    if (elementName.contains(",")) elementName.split(",").any {
                        it.trim().equals(group, true)
                    } else elementName.equals(group, true)
                if (flag) {
                    fragAddress = doc.getElementById(link.attr("href").replace("#", ""))?.toString()
                    // break leaves only the inner loop, so a match in a later nav-tabs block
                    // replaces an earlier one.
                    break
                }
            }
        }
        for (header in doc.getElementsByTag("h4")) {
            if (header.hasAttr("style") && header.attributes().get("style") == "color: #c94a53;") {
                fragAddress = if (fragAddress != null) header.outerHtml() + fragAddress else header.outerHtml()
                break
            }
        }

        if (fragAddress == null)
            throw DataNotFoundException()

        // The leading <br> puts a line break before the header or the pane.
        return renderPage(doc, "<br>" + fragAddress, template.value)
    }
}
