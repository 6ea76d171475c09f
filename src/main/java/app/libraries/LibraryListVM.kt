package app.libraries

import app.adapter.lists.ItemList
import app.school.Department
import app.ui.items.DepartmentDocSingleItem

class LibraryListVM(
    val libraryName: String,
    val text: String,
    val libraries: List<Department.Doc>
) {

    val adapter = ItemList<DepartmentDocSingleItem>().also {
        it.setSelectable(true)
        it.clickListener = NavItemClickListener()
        it.longClickListener = CopyClickListener(this)

        // The filter keeps only items whose name equals the whole query, ignoring case. Partial
        // matches are dropped.
        it.list.filter.predicate = { item, sequence ->
            item.data.name.equals(sequence.toString(), ignoreCase = true)
        }

        for (docs in libraries) {
            it.list.addAll(
                DepartmentDocSingleItem(name = docs.name, url = docs.url)
            )
        }
    }


}
