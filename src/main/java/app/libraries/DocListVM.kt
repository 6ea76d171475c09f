package app.libraries

import lists.ItemList
import app.school.Department
import app.ui.items.DepartmentDocSingleItem

class DocListVM(
    val baseUrl: String,
    val text: String,
    val docs: List<Department.Doc>
) {

    val adapter = ItemList<DepartmentDocSingleItem>().also {
        it.setSelectable(true)
        it.onClickListener = DownloadClickListener()
        it.onLongClickListener = CopyClickListener(this)

        // The filter keeps the items whose name contains the query, ignoring case. Items without
        // matches are dropped.
        it.itemFilter.filterPredicate = { item, sequence ->
            item.getItem().name.contains(sequence.toString(), ignoreCase = true)
        }

        for (doc in docs) {
            it.add(
                DepartmentDocSingleItem(title = doc.name, url = doc.url)
            )
        }
    }


}
