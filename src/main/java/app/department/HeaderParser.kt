/*
 * Loads a group's header text from the replaces page. loadHeaderText passes the group name through
 * matchJointGroup, upper-cases it, hashes it with MD5 and requests the page using that hash. It
 * then reads the bold text of the last h4 and falls back to the first h4, using
 * getTextFromElements for each.
 */
package app.department

import app.remoteconfig.RemoteConfig
import app.util.MD5
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import org.jsoup.select.Elements

class HeaderParser(remoteConfig: RemoteConfig): PageLoader(remoteConfig) {

    /**
     * Prefers the last element's text and uses the first only when the last is blank. An empty
     * list gives an empty string.
     */
    fun getTextFromElements(elms: Elements): String {
        var contentText = ""
        if (elms.isNotEmpty()) {
            contentText = elms.last()!!.text()
            if (contentText.isEmpty()) {
                contentText = elms.first()!!.text()
            }
        }
        return contentText
    }
    /**
     * A null groupName throws at the !!. The result is null only when the page has no h4, and
     * empty when no bold text is found.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun loadHeaderText(groupName: String?): String? {
        val group =
            matchJointGroup(groupName!!).uppercase(Locale.ROOT)
        var contentText: String? = null
        // The replaces page is addressed by the MD5 of the upper-cased group name, sent as
        // the v parameter.
        val md5 = MD5.hash(group)
        val doc =
            fetchDocument(settings.replacesSite + "?v=" + md5)
        val els = doc.body().getElementsByTag("h4")
        if (els.isNotEmpty()) {
            val h4Tag = els.last()
            val pel = h4Tag!!.getElementsByTag("b")
            contentText = getTextFromElements(pel)
            if (contentText.isEmpty()) {
                contentText = getTextFromElements(els.first()!!.getElementsByTag("b"))
            }
        }

        return contentText
    }
}
