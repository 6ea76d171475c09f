package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * A type-safe LiveData that uses enum values as event types with optional data payloads.
 * Events posted while no observer is active are buffered and delivered once it becomes active.
 *
 * @param T The enum type representing the possible event types
 */
class EnumEventLiveData<T : Enum<*>> : BufferedLiveData<Pair<T, Any?>>() {

    private companion object {
        const val INITIAL = 0
    }

    /**
     * Observes events of this LiveData.
     */
    fun observe(owner: LifecycleOwner, observer: EnumEventObserver<T>) {
        super.observe(owner, observer)
    }

    /**
     * Posts a new event to this LiveData.
     *
     * @param event The enum event type
     * @param data Optional data associated with the event
     */
    fun post(event: T, data: Any? = null) {
        // Delivered through BufferedLiveData, so events posted with no active observer are held
        // and replayed in order.
        setValue(event to data)
    }

    /**
     * Observer interface for enum events.
     */
    interface EnumEventObserver<T : Enum<*>> : Observer<Pair<T, Any?>> {
        /**
         * Handle an enum event with optional data.
         */
        fun dispatch(event: T, data: Any?)

        override fun onChanged(t: Pair<T, Any?>?) {
            // Null is skipped: it follows every event to clear the value, so a late observer does
            // not replay the last one.
            t?.let { dispatch(it.first, it.second) }
        }
    }
}
