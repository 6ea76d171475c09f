/*
 * Builds the HTML page of schedule replacements, either for all groups or for one group. The
 * "replmode" preference picks the mode. In PARSING mode the full page is fetched and its tables
 * are filtered here by caption. In any other mode an MD5 group hash is sent as the "v" query
 * parameter and the returned block is used. The result is passed to renderPage with the inherited
 * template, and an empty result throws DataNotFoundException.
 */
package app.department

import androidx.annotation.StringRes
import app.remoteconfig.RemoteConfig
import app.util.MD5
import org.jsoup.nodes.Element
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException
import java.security.NoSuchAlgorithmException
import prefs.ThemePrefs

class ReplacementsLoader(
    remoteConfig: RemoteConfig,
    val settingsPrefs: ThemePrefs
) : TemplatedPageLoader(remoteConfig) {
    /**
     * HTTP 403 gets its own access-denied message; every other error type uses the parent's
     * mapping.
     */
    @StringRes
    override fun getErrorMessageId(type: ErrorType): Int =
        if (type == ErrorType.STATUS_403) R.string.SITE_ACCESS_DENIED
        else super.getErrorMessageId(type)

    override fun buildTable(group: String?): String {
        // The hash is null when no group is given or MD5 is unavailable, and that forces the plain
        // URL below.
        val groupHash = group?.let {
            try {
                MD5.hash(matchJointGroup(it).uppercase())
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
        // The stored value is uppercased and matched to enum names, so "parsing" selects PARSING;
        // a missing or unknown value also falls back to PARSING.
        val mode = (settingsPrefs.defaultPrefs.getString("replmode", "parsing") ?: "parsing").let { replmode ->
            ThemePrefs.ReplacesMode.values().find { it.name == replmode.uppercase() } ?: ThemePrefs.ReplacesMode.PARSING
        }
        val doc = this.fetchDocument(
            if (mode != ThemePrefs.ReplacesMode.PARSING && groupHash != null) settings.replacesSite + "?v=$groupHash"
            else settings.replacesSite
        )
        val data = if (group == null) {
            // With no group, the siblings of the first h4 are kept only if they are h4 headings or
            // table-responsive blocks, joined in page order.
            doc.getElementsByTag("h4").first()!!.parent()!!.children().filter { it.tag().name == "h4" || it.className() == "table-responsive" }
                .fold("") { prev: String, x: Element ->
                    "$prev${x.outerHtml()}"
                }
        } else {
            if (mode != ThemePrefs.ReplacesMode.PARSING && groupHash != null) {
                with(doc.getElementsByTag("h4")
                    .find { e -> e.text().startsWith("Замены на ") }) {
                    // The heading's immediate parent is kept after removing its first link, its
                    // first style block and every br; if no heading matches, the result is an
                    // empty string.
                    this?.parents()?.first()?.let { targetElm ->
                        targetElm.getElementsByAttribute("href").first()!!.remove()
                        targetElm.getElementsByTag("style").first()!!.remove()
                        targetElm.getElementsByTag("br").forEach { it.remove() }
                        targetElm.outerHtml()
                    } ?: ""
                }
            } else {
                // The seed pair with a null heading collects tables that appear before the first
                // h4, so last() always has a bucket.
                with(ArrayList<Pair<Element?, ArrayList<Element>>>().apply {
                    add(
                        Pair(
                            null,
                            ArrayList()
                        )
                    )
                }) {
                    // Each h4 opens a new bucket, and each matching table joins the latest one,
                    // which gives heading and table groups in page order.
                    doc.getElementsByTag("h4").first()!!.parent()!!.children().forEach { child ->
                        if (child.tag().name == "h4") {
                            this.add(Pair(child, ArrayList()))
                        } else {
                            if (child.className() == "table-responsive") {
                                val caption = child.getElementsByTag("caption").first()!!.text()
                                // The leading space means group "A1" matches a caption such as
                                // "Group A1" but not "GroupA1".
                                if (caption.contains(" $group", ignoreCase = true)) {
                                    val tableForReplace = this.last() // It can't be empty here.
                                    tableForReplace.second.add(child)
                                }
                            }
                        }
                    }
                    // Buckets with no matching table are dropped, and the rest are joined as
                    // heading HTML followed by their tables; the final replace deletes every
                    // literal "null" substring from that text.
                    this
                }.filter { it.second.isNotEmpty() }.fold("") { acc, t ->
                    acc + "${t.first?.outerHtml() ?: ""}${
                        t.second.fold("") { _acc, elem ->
                            "${_acc}${elem.outerHtml()}"
                        }
                    }"
                }.replace("null", "")
            }
        }
        if (data.isEmpty()) throw DataNotFoundException()

        return renderPage(
            doc, "<br>" + data,
            template.value
        )
    }
}
