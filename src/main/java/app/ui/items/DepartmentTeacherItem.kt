/*
 * Binds one teacher row on a department page: the site root URL and the Department.Teacher are
 * wrapped once in a DepartmentTeacherData, which the base class sets as the layout's view model.
 */
package app.ui.items

import app.libraries.DepartmentTeacherData
import app.school.Department
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentTeacherBinding

class DepartmentTeacherItem(
  siteRootUrl: String,
  teacher: Department.Teacher
) : BindingItem<ItemDepartmentTeacherBinding, DepartmentTeacherData>() {
  private val data: DepartmentTeacherData = DepartmentTeacherData(siteRootUrl, teacher)

  override fun getLayoutId(): Int = R.layout.item_department_teacher
  override fun getItemId(): Int = R.id.department_teacher_item
  override fun getItem(): DepartmentTeacherData = data
}
