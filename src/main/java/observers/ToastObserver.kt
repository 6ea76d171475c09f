package observers

import androidx.appcompat.app.AppCompatActivity
import app.ui.ToastLiveData
import ru.galnoto.informer.ToastHelper

/**
 * Shows the toasts of a ToastLiveData as styled toasts (ToastHelper) in the given activity.
 */
class ToastObserver(private val activity: AppCompatActivity) : ToastLiveData.ToastObserver(activity) {

    override fun show(style: ToastLiveData.ToastStyle, text: CharSequence, length: ToastLiveData.ToastLength) {
        ToastHelper.showText(
            activity,
            ToastHelper.ToastStyle.valueOf(style.name),
            text,
            ToastHelper.ToastLength.valueOf(length.name)
        )
    }
}
