/*
 * Base for news rows that wraps the five nullable fields once in a NewsBaseData bound as the view
 * model.
 */
package app.ui.items

import androidx.databinding.ViewDataBinding
import app.libraries.NewsBaseData

abstract class NewsItemBase<T : ViewDataBinding>(
  name: String?,
  date: String?,
  link: String?,
  imageUrl: String?,
  message: String?
) : BindingItem<T, NewsBaseData>() {
  private val data = NewsBaseData(name, date, link, imageUrl, message)
  override fun getItem(): NewsBaseData = data
}
