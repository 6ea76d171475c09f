/*
 * Binds one teacher summary row, wrapping the nullable name, surname and photo once in a
 * TeacherSummaryData, which the base class sets as the view model.
 */
package app.ui.items

import app.libraries.TeacherSummaryData
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemTeacherBinding

class TeacherItem(
  name: String?,
  surname: String?,
  photo: String?
) : BindingItem<ItemTeacherBinding, TeacherSummaryData>() {
  private val data: TeacherSummaryData = TeacherSummaryData(name, surname, photo)

  override fun getLayoutId(): Int = R.layout.item_teacher
  override fun getItemId(): Int = R.id.teacher_item
  override fun getItem(): TeacherSummaryData = data
}
