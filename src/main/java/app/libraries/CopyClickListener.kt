/*
 * Handles a long press on a document item by copying the document's full link to the clipboard and
 * showing a toast about the result. The DocListVM supplies baseUrl and the item supplies the url,
 * so the listener must be built with the list that owns the item.
 */
package app.libraries

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.IAdapter
import app.ui.items.DepartmentDocSingleItem
import ru.galnoto.informer.R
import ru.galnoto.informer.ToastHelper
import ru.galnoto.informer.ToastHelper.ToastStyle

class CopyClickListener(val docList: DocListVM) :
    (View, IAdapter<DepartmentDocSingleItem>, DepartmentDocSingleItem, Int) -> Boolean {
    /**
     * Always returns true, so the long press is reported as handled.
     */
    override fun invoke(v: View, adapter: IAdapter<DepartmentDocSingleItem>, item: DepartmentDocSingleItem, position: Int): Boolean {
        copyToClipboard(v, adapter, item, position)
        return true
    }

    fun copyToClipboard(v: View, adapter: IAdapter<DepartmentDocSingleItem>, item: DepartmentDocSingleItem, position: Int): Boolean {
        val data = item.getItem()
        val toastStyle = ToastStyle.INFO

        // The copied link is baseUrl with the doc url appended, e.g. "base/" + "a.pdf" gives
        // "base/a.pdf".
        val docUrl = docList.baseUrl + data.url
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(v.context, ClipboardManager::class.java)
        // getSystemService can return null; then nothing is copied and the error message is shown
        // instead.
        if (clipboard != null) {
            // The full url serves as both the clip's label and its text.
            val clip = ClipData.newPlainText(docUrl, docUrl)
            clipboard.setPrimaryClip(clip)
            ToastHelper.showResource(v.context, toastStyle, R.string.message_copy_link)
        } else {
            ToastHelper.showResource(v.context, toastStyle, R.string.message_copy_error)
        }
        return true
    }
}
