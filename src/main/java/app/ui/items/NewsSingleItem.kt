/*
 * The constructor picks the news row layout: the four-argument form passes a null image URL and
 * uses the text layout, and the form with a non-null image uses the image layout.
 */
package app.ui.items

import ru.galnoto.informer.R
import androidx.databinding.ViewDataBinding

// news page item
class NewsSingleItem : NewsItemBase<ViewDataBinding> {
  private val viewMode: Int
  private val layoutId: Int
  private val itemId: Int

  constructor(name: String?, date: String?, link: String?, message: String?) :
      super(name, date, link, null, message) {
    this.viewMode = 1
    this.layoutId = R.layout.item_news_single_text
    this.itemId = R.id.news_single_text_item
  }

  constructor(name: String?, date: String?, link: String?, image: String, message: String?) :
      super(name, date, link, image, message) {
    this.viewMode = 0
    this.layoutId = R.layout.item_news_single_img
    this.itemId = R.id.news_single_img_item
  }

  /**
   * Both branches return the same field, so only the constructor decides the result.
   */
  override fun getLayoutId(): Int =
    if (viewMode == 0)
      layoutId
    else
      layoutId

  override fun getItemId(): Int =
    if (viewMode == 0)
      itemId
    else
      itemId
}
