/*
 * Binds one department news row: the nullable name, date and message go once into a
 * NewsSingleData, which the base class binds as the layout's view model.
 */
package app.ui.items

import app.libraries.NewsSingleData
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentNewsSingleBinding

class DepartmentNewsSingleItem(
  name: String?,
  date: String?,
  message: String?
) : BindingItem<ItemDepartmentNewsSingleBinding, NewsSingleData>() {
  private val data = NewsSingleData(name, date, message)

  override fun getLayoutId(): Int = R.layout.item_department_news_single
  override fun getItemId(): Int = R.id.department_news_single_item
  override fun getItem(): NewsSingleData = data
}
