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

        // The filter keeps only items whose name equals the whole query, ignoring case. Partial
        // matches are dropped.
        it.itemFilter.filterPredicate = { item, sequence ->
            item.getItem().name.equals(sequence.toString(), ignoreCase = true)
        }

        for (docs in libraries) {
            it.add(
                DepartmentDocSingleItem(title = docs.name, url = docs.url)
            )
        }
    }


}
