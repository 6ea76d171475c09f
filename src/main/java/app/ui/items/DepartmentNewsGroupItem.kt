/*
 * Serves three kinds of department rows from one class, chosen by a mode fixed at construction: a
 * contact row (mode 0), a department news list (mode 1) or an expandable general news list (mode
 * 2). The constructor picks the layout, item id and view model together. Inflation then branches
 * on the same mode, so bindings for modes 1 and 2 get a nested RecyclerView with the matching
 * screen's recycled view pool and thin dividers.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.widget.ThinDividerDecoration
import app.libraries.ExpandableLinksVM
import app.libraries.LinkItem
import app.libraries.LinkListVM
import app.school.Department
import app.school.SingleNews
import app.di2.KoinSetup
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentNewsGroupBinding
import ru.galnoto.informer.databinding.ItemNewsGroupBinding

class DepartmentNewsGroupItem : BindingItem<ViewDataBinding, Any> {
  private val viewMode: Int
  private val data: Any
  private val layoutId: Int
  private val itemId: Int

  constructor(contact: Department.Contact) : super(){
    this.viewMode = 0
    this.itemId = R.id.department_contact_item
    this.layoutId = R.layout.item_department_contact
    this.data = LinkItem(contact)
  }

  /**
   * Any mode other than 2 takes the department news layout and LinkListVM. The list casts are
   * unchecked under erasure, so the elements must already be Department.News or SingleNews.
   */
  constructor(
    siteRootUrl: String,
    title: String,
    items: List<Any>,
    viewMode: Int
  ) : super() {
    this.viewMode = viewMode
    this.itemId = if (viewMode != 2) R.id.department_news_group_item else R.id.news_group_item
    this.layoutId = if (viewMode != 2) R.layout.item_department_news_group else R.layout.item_news_group
    this.data = if (viewMode != 2) LinkListVM(siteRootUrl, title, items as List<Department.News>) else ExpandableLinksVM(siteRootUrl, title, items as List<SingleNews>)

  }

  override fun getItem(): Any =
    if (viewMode == 0)
      (data as LinkItem)
    else if (viewMode == 1)
      (data as LinkListVM)
    else
      (data as ExpandableLinksVM)

  override fun getLayoutId(): Int = layoutId
  override fun getItemId(): Int = itemId

  fun inflateDepartmentNews(inflater: LayoutInflater, parent: ViewGroup): ItemDepartmentNewsGroupBinding {
    // This cast holds only because mode 1 chose item_department_news_group as the layout in the
    // constructor.
    val binding = super.inflateBinding(inflater, parent) as ItemDepartmentNewsGroupBinding
    val recyclerScope = KoinSetup.FragmentScreen.FRAG_DEPARTMENT_NEWS.getScope()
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

  fun inflateNews(inflater: LayoutInflater, parent: ViewGroup): ItemNewsGroupBinding {
    val binding = super.inflateBinding(inflater, parent) as ItemNewsGroupBinding
    val scope = KoinSetup.FragmentScreen.FRAG_NEWS.getScope()
    val pool = scope.get<RecyclerView.RecycledViewPool>()
    binding.recyclerView.itemAnimator = DefaultItemAnimator()
    binding.recyclerView.addItemDecoration(ThinDividerDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
    binding.recyclerView.setRecycledViewPool(pool)
    return binding
  }

  /**
   * Mode 0 goes to the base inflate, which calls the virtual inflateBinding below. Its else branch
   * then reaches the base inflation and gives a plain binding with a lifecycle owner.
   */
  override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding = when(viewMode) {
    1 -> inflateDepartmentNews(inflater, parent)
    2 -> inflateNews(inflater, parent)
    else -> super.inflate(inflater, parent)
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding = when(viewMode) {
    1 -> inflateDepartmentNews(inflater, parent)
    2 -> inflateNews(inflater, parent)
    else -> super.inflateBinding(inflater, parent)
  }
}
