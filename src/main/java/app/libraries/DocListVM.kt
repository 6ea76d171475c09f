package app.libraries

import lists.ItemList
import app.school.Department
import app.ui.items.DepartmentDocSingleItem

class LibraryListVM(
    val libraryName: String,
    val text: String,
    val libraries: List<Department.Doc>
) {

    val adapter = ItemList<DepartmentDocSingleItem>().also {
        it.setSelectable(true)
        it.onClickListener = NavItemClickListener()
        it.onLongClickListener = CopyClickListener(this)

        // The filter keeps the items whose name contains the query, ignoring case. Items without
        // matches are dropped.
        it.itemFilter.filterPredicate = { item, sequence ->
            item.getItem().name.contains(sequence.toString(), ignoreCase = true)
        }

        for (docs in libraries) {
            it.add(
                DepartmentDocSingleItem(title = docs.name, url = docs.url)
            )
        }
    }


}
