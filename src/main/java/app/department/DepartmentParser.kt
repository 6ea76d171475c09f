/*
 * Adds helpers for DepartmentPageLoader to the page fetching inherited from PageLoader: a
 * tel:/mailto: link filter, a check that a URL names a supported file type, and extraction of the
 * news list under a named section header.
 */
package app.department

import app.remoteconfig.RemoteConfig
import app.school.Department
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.util.ArrayList

class DepartmentParser(remoteConfig: RemoteConfig) : PageLoader(remoteConfig) {
    /**
     * Built on first use; it matches tel: or mailto: anywhere in a link, not only at its start.
     */
    val linkFilter = lazy { Regex("tel:|mailto:") }

    val supportedExtensions = arrayOf(".doc", ".docx", ".docm", ".xps", ".odt", ".rtf", ".pdf",
                                      ".dot", ".dotx", ".dotm",
                                      ".xls", ".xlsx", ".xlsm", ".csv",
                                      ".xlt", ".xltx", ".xltm",
                                      ".ppt", ".pptx", ".pptm",
                                      ".pot", ".potx", ".potm",
                                      ".pps", ".ppsx", ".ppsm",
                                      ".vsd", ".vsdx", ".vsdm",
                                      ".vst", ".vstx", ".vstm",
                                      ".mpp",
                                      ".mdb", ".accdb", ".accdt",
                                      ".zip", ".rar", ".7z", ".7zip",
                                      ".jpg", ".png", ".bmp", ".gif", ".tif", ".tiff", ".webp",
                                      ".txt", ".sql")

    /**
     * The match is case-insensitive and can fall anywhere in the URL, not only at its end:
     * "Plan.PDF" and "a.pdf?x=1" pass, and ".doc" also accepts any ".docx" URL.
     */
    fun isSupportedFormat(fileUrl: String): Boolean {
        supportedExtensions.forEach {
            if (fileUrl.contains(it, true)) return true
        }
        "Unsupported file format: $fileUrl"
        return false
    }



    fun parseSectionDocs(doc: Document, header:String):List<Department.News>? {
        try {
            var list = ArrayList<Department.News>()

            var result = doc.getElementsByClass("h3-title").filter { it.text() == header }
            val description:Element?

            // Only a header that occurs exactly once is used
            description = if (result.size == 1) {
                result[0]
            } else
                null


            // Items are looked up under the header's parent, and items without a link are skipped,
            // so items that all lack links yield an empty list; no header or no items yields null,
            // as does any exception.
            description?.parent()?.getElementsByClass("block__list-item i-block__item clearfix")?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        val tag = it.getElementsByAttribute("href").firstOrNull() ?: return@forEach
                        list.add(Department.News(tag.text(), tag.attr("href"), it.getElementsByClass("pull-right i-block__date").text()))
                    }
                } else
                    null
            } ?: return null
            return list
        } catch (e: Exception) {
        }
        return null
    }
}
