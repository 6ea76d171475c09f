package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// LiveData subclass for Toast messages with a custom observer pattern
class ToastLiveData : BufferedLiveData<Triple<ToastLiveData.ToastStyle, ToastLiveData.ToastLength, Any?>>() {

    // Observer class specific for Toast messages; resolves resource IDs through the given Activity
    abstract class ToastObserver(private val activity: AppCompatActivity
    ) : Observer<Triple<ToastStyle, ToastLength, Any?>> {

        override fun onChanged(t: Triple<ToastStyle, ToastLength, Any?>?) {
            // The null sent after each toast is skipped.
            t?.let {
                // An Int is read as a string resource id through the activity; any other payload
                // shows an empty text.
                val text = when (it.third) {
                    is String -> it.third as String
                    is Int -> activity.getText(it.third as Int)
                    else -> ""
                }
                show(it.first, text, it.second)
            }
        }

        /**
         * Display the toast according to the specified style and length.
         */
        protected abstract fun show(style: ToastStyle,
                                    text: CharSequence,
                                    length: ToastLength)
    }

    /**
     * Observes Toast events of this LiveData.
     */

    fun observe(owner: LifecycleOwner, observer: ToastObserver) {
        super.observe(owner, observer)
    }

    /**
     * Shows a toast message by adding a value to the LiveData
     *
     * @param style The style of the toast (INFO, SUCCESS, WARNING, ERROR, DEFAULT)
     * @param message The string resource ID of the message to be shown
     * @param length The length of the toast (LONG or SHORT). Default is LONG.
     * @param repeat The number of times the toast should be shown. Default is 1.
     */
    fun show(style: ToastStyle, message: Int, length: ToastLength = ToastLength.LONG, repeat: Int = 1) {
        // Each repetition is a separate value, so while no observer is active all of them are
        // buffered; repeat below 1 posts nothing.
        for (i in 1..repeat) {
            // Only resource ids are posted here; String payloads come from direct setValue calls.
            setValue(Triple(style, length, message))
        }
    }

    // Enum classes defining the possible values of a Toast style and length
    enum class ToastStyle {
        INFO,
        SUCCESS,
        WARNING,
        ERROR,
        DEFAULT
    }

    enum class ToastLength { LONG, SHORT }
}
