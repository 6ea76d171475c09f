/*
 * Builds the contacts list from the Department.Contact entries passed in the bundle under
 * contacts, keeping only those with a name or a link.
 */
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
            for (contact in data) {
                // A contact whose name and link are both null or empty is dropped; either one
                // alone keeps it.
                if (!contact.name.isNullOrEmpty() || !contact.link.isNullOrEmpty()) {
                    val item = DepartmentNewsGroupItem(contact)
                    adapter.add(item)
                }
            }
        }
    }
}
