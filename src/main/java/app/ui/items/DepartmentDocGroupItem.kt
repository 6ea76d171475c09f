/*
 * Shows a titled group of department documents as one row holding its own nested RecyclerView, fed
 * by a DocListVM built once from the site root, title and documents. Either inflate entry point
 * returns a binding whose nested list uses the recycled view pool from the department-doc screen's
 * scope and a thin vertical divider.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.widget.ThinDividerDecoration
import app.libraries.DocListVM
import app.school.Department
import app.di2.KoinSetup
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentDocGroupBinding

class DepartmentDocGroupItem(
  siteRootUrl: String,
  title: String,
  items: List<Department.Doc>
) : BindingItem<ItemDepartmentDocGroupBinding, DocListVM>() {
  private val data: DocListVM = DocListVM(siteRootUrl, title, items)

  override fun getLayoutId(): Int = R.layout.item_department_doc_group
  override fun getItemId(): Int = R.id.department_doc_group_item
  override fun getItem(): DocListVM = data

  override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemDepartmentDocGroupBinding {
    // This calls the base inflation directly and not the override below, because that override
    // routes back to this method; calling it here would recurse without end.
    val binding = super.inflateBinding(inflater, parent)
    val recyclerScope = KoinSetup.FragmentScreen.FRAG_DEPARTMENT_DOC.getScope()
    val recyclerPool = recyclerScope.get<RecyclerView.RecycledViewPool>()
    binding.recyclerView.setRecycledViewPool(recyclerPool)
    binding.recyclerView.addItemDecoration(
      ThinDividerDecoration(
        binding.recyclerView.context,
        DividerItemDecoration.VERTICAL
      )
    )
    return binding
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDepartmentDocGroupBinding =
    inflate(inflater, parent)
}
