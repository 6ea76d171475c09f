/*
 * Binds one department document row: the title and URL are wrapped once in a DepartmentDocData,
 * which the base class sets as the layout's view model on each bind.
 */
package app.ui.items

import app.libraries.DepartmentDocData
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentDocSingleBinding

class DepartmentDocSingleItem(
  title: String,
  url: String
) : BindingItem<ItemDepartmentDocSingleBinding, DepartmentDocData>() {
  private val data: DepartmentDocData = DepartmentDocData(title, url)

  override fun getLayoutId(): Int = R.layout.item_department_doc_single
  override fun getItemId(): Int = R.id.department_doc_single_item
  override fun getItem(): DepartmentDocData = data
}
