package app.department

import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class TabValueParser(remoteConfig: RemoteConfig): TemplatedPageLoader(remoteConfig) {

    override fun getErrorMessageId(type: ErrorType): Int {
        // A missing cycle and week gets its own message; other types use the inherited one.
        if (type == ErrorType.EMPTY)
            return R.string.field_not_specified
        return super.getErrorMessageId(type)
    }

    override fun buildTable(selectValue: String?): String {
        if (selectValue == null)
            throw IllegalArgumentException()
        val doc = fetchDocument(settings.examSite)

        var tabHtml: String? = null
        val groupTabs = doc.getElementsByClass("nav nav-tabs") // todo: create more specific selector
        for (tabListElement in groupTabs)
            for (elm in tabListElement.getElementsByAttribute("href")) {
                val tabValue = elm.text().trim()
                // A single-value tab must equal selectValue exactly, while a comma-joined tab
                // matches if one of its values equals it. The last matching tab wins because the
                // loop never breaks.
                if ((tabValue == selectValue && !tabValue.contains(","))
                    || (tabValue.contains(",") && tabValue.split(",").any { it.trim() == selectValue })
                )
                    tabHtml = doc.getElementById(elm.attr("href").replace("#", ""))?.toString()
            }

        val tab = prefixWithErrorStyle(doc, tabHtml)

        // Null or empty after prefixing means no matching tab content.
        if (tab == null || tab.isEmpty())
            throw DataNotFoundException()

        return renderPage(doc, tab, template.value)!!
    }
}
