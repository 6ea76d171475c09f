/*
 * Binds one specialty row: the code, name, short name and description, each possibly null, go once
 * into a SpecialtyData, which the base class sets as the view model.
 */
package app.ui.items

import app.libraries.SpecialtyData
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemSpecialtyBinding

class SpecialtyItem(
  code: String?,
  name: String?,
  shortName: String?,
  description: String?
) : BindingItem<ItemSpecialtyBinding, SpecialtyData>() {
  private val data: SpecialtyData = SpecialtyData(code, name, shortName, description)

  override fun getLayoutId(): Int = R.layout.item_specialty
  override fun getItemId(): Int = R.id.specialty_item
  override fun getItem(): SpecialtyData = data
}
