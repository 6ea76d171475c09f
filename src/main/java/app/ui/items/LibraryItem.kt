/*
 * Wraps one AboutLibraries Library entry in a LibraryVM, created once, which the base class binds
 * as the row's view model.
 */
package app.ui.items

import app.libraries.LibraryVM
import com.mikepenz.aboutlibraries.entity.Library
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemLibraryBinding

// library item
class LibraryItem(details: Library) : BindingItem<ItemLibraryBinding, LibraryVM>() {
  private val data = LibraryVM(details)

  override fun getLayoutId() = R.layout.item_library
  override fun getItemId() = R.id.library_item
  override fun getItem(): LibraryVM = data
}
