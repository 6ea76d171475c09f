package app.department

import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

/**
 * Класс обработки страниц с верхней полоской для перехода между вкладками
 */
class NavPillsParser(remoteConfig: RemoteConfig) : TemplatedPageLoader(remoteConfig) {
    override fun getErrorMessageId(type: ErrorType): Int =
        when (type) {
            ErrorType.EMPTY -> R.string.error_no_data_got_department
            else -> super.getErrorMessageId(type)
        }

    /**
     * Tabs are matched by case-insensitive substring, and a later match overwrites an earlier one,
     * so the last tab whose text contains classroom is the one used.
     */
    override fun buildTable(classroom: String?): String? {
        if (classroom == null) throw IllegalArgumentException()
        val doc = fetchDocument(settings.auditorsSite)

        var fragAddress: String? = null
        doc.getElementsByClass("nav nav-pills").forEach {
            val links = it.getElementsByAttribute("href")
            links.forEach {
                val elementName = it.text()
                if (elementName.contains(classroom, true)) {
                    fragAddress = doc.getElementById(it.attr("href").replace("#", "")).toString()
                }
            }
        }

        var fragment = prefixWithErrorStyle(doc, fragAddress)

        // A null or empty fragment means no tab matched, so this counts as missing data rather
        // than producing an empty page.
        if (fragment == null || fragment.isEmpty()) throw DataNotFoundException()

        return renderPage(doc, fragment, template.value)!!
    }
}
