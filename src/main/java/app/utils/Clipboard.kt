package app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.ToastLiveData

/**
 * Puts [text] on the clipboard under [label], then runs [onSuccess]; without a clipboard service
 * nothing is copied and [onError] runs.
 */
fun Context.copyToClipboard(text: String?, label: String?, onSuccess: () -> Unit, onError: () -> Unit) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    if (clipboard != null) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        onSuccess()
    } else {
        onError()
    }
}

/**
 * Shows [message] as a success toast through [toasts].
 */
class SuccessToastAction(private val toasts: ToastLiveData, private val message: Int) : () -> Unit {
    override fun invoke() = toasts.show(ToastLiveData.ToastStyle.SUCCESS, message)
}

/**
 * Shows [message] as an error toast through [toasts].
 */
class ErrorToastAction(private val toasts: ToastLiveData, private val message: Int) : () -> Unit {
    override fun invoke() = toasts.show(ToastLiveData.ToastStyle.ERROR, message)
}
