package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A custom LiveData implementation that represents an application state with optional associated data.
 * This allows for type-safe state management where the state is represented by an enum value.
 *
 * @param T The enum type representing the possible states
 */
class StateLiveData<T : Enum<*>> : MutableLiveData<Any?> {

    private companion object {
        const val INITIAL = 0
    }

    /**
     * Constructor for initializing the StateLiveData with an initial state and optional data.
     */
    constructor() : super()
    /**
     * The stored value is always a (state, data) Pair, or null before any state is set.
     */
    constructor(state: T, data: Any? = null) : super(state to data)

    /**
     * Gets the current state value from the LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T? = (super.getValue() as? Pair<*, *>)?.first as? T

    /**
     * Sets the LiveData's value with the given [Any] or [Pair] of [T] and [Any].
     */
    override fun setValue(value: Any?) {
        // A bare state is wrapped as (state, null); null is stored unchanged and observers skip
        // it.
        value?.let {
            @Suppress("UNCHECKED_CAST")
            when (it) {
                is Pair<*, *> -> super.setValue(it as Pair<T, Any>)
                else -> super.setValue(it as T to null)
            }
        } ?: super.setValue(value)
    }

    /**
     * Sets the state of this LiveData.
     */
    fun setState(state: T, data: Any? = null) {
        // Unlike BufferedLiveData, only the latest state is kept, and a newly started observer
        // receives it.
        super.setValue(state to data)
    }

    /**
     * Observes state changes of this LiveData.
     */
    fun observe(owner: LifecycleOwner, observer: StateObserver<T>) {
        super.observe(owner, observer)
    }

    /**
     * Observer interface for state changes.
     */
    fun interface StateObserver<T : Enum<*>> : Observer<Any?> {
        fun onStateChanged(state: T, data: Any?)

        override fun onChanged(t: Any?) {
            // getValue returns only the state; data reaches observers only through this callback.
            if (t is Pair<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val state = t.first as T
                onStateChanged(state, t.second)
            }
        }
    }
}
