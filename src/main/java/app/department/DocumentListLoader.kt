/*
 * Fetches the graphs page and gathers each link whose href ends in a dot plus one to five
 * characters from the A-z range into named document groups. The name comes from a heading three
 * levels above the link. Groups keep the order in which their name first appears, and an empty
 * result throws DataNotFoundException.
 */
package app.department

import app.school.TimetableDocGroup
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

class DocumentListLoader(private val parser: DocumentsParser) : () -> ArrayList<TimetableDocGroup> {
    override fun invoke(): ArrayList<TimetableDocGroup> {
        val doc = parser.fetchDocument(parser.settings.graphsSite)
        // todo: it's better to select by parent styles specification
        val docContainerElements =
            doc.body().select("a[href~=(\\.[A-z]{1,5})$]")
        val docs = ArrayList<TimetableDocGroup>()
        for (elm in docContainerElements) {
            // the group title sits three levels above the document link
            val textContainer = elm
                .parent()
                ?.parent()
                ?.parent()
            // Links with no such heading are skipped instead of being grouped under an empty name.
            val groupName = textContainer?.getElementsByClass(" btn-primary")?.first()?.text() ?: continue
            // A linear search keeps one group per name, so links under A, B, A give two groups,
            // with A holding two documents.
            var groupIndex = docs.indexOfFirst { it.name == groupName }
            if (groupIndex == -1) {
                val dList = ArrayList<TimetableDocGroup.Doc>()
                docs.add(
                    TimetableDocGroup(groupName, dList)
                )
                groupIndex = docs.size - 1
            }
            // The href is joined to mainSite by plain concatenation, with no resolution.
            val timetableDoc = TimetableDocGroup.Doc(
                elm.text().trim(),
                parser.settings.mainSite + elm.attr("href")
            )
            docs[groupIndex].docs.add(timetableDoc)
        }
        if (docs.isEmpty())
            throw DataNotFoundException()
        return docs
    }
}
