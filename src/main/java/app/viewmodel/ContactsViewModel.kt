package app.viewmodel

import android.app.Application
import android.os.Bundle
import app.school.Department
import app.ui.items.DepartmentNewsGroupItem

class ContactsViewModel(
    app: Application,
    bundle: Bundle?
) : BaseListViewModel<DepartmentNewsGroupItem>(app) {

    init {
        val data: List<Department.Contact>? = bundle?.getParcelableArrayList<Department.Contact>("contacts")
        if (!data.isNullOrEmpty()) {
            for (x in data) {
                // A contact is shown only if it has a name or a link; contacts with neither are
                // skipped.
                if (!x.name.isNullOrEmpty() || !x.link.isNullOrEmpty()) {
                    val item = DepartmentNewsGroupItem(x)
                    // Each contact that passes is added as its own single item.
                    adapter.add(item)
                }
            }
        }
    }
}
