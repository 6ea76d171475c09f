package app.ui

import androidx.lifecycle.LiveData

/**
 * A custom LiveData subclass that buffers values and only emits them when active.
 * This prevents the loss of data in cases where the observer is not active when a
 * value is set.
 */
abstract class BufferedLiveData<T> : LiveData<T> {

    /**
     * Values set with no active observer, kept in posting order.
     */
    private val pending = mutableListOf<T>()

    constructor() : super()

    constructor(value: T) : super(value)

    /**
     * This method is called when the LiveData becomes active. It processes all
     * buffered values by calling super.setValue for each one, ensuring they are
     * emitted to the observer. After processing, the buffer is cleared.
     */
    override fun onActive() {
        // Runs when the first observer becomes active; it is already active, so each replayed
        // value is delivered synchronously.
        if (pending.isNotEmpty()) {
            // Process all buffered values
            for (value in pending) {
                super.setValue(value)
            }
            // Clear the buffer
            pending.clear()
            // Send a null value after the buffered values
            super.setValue(null)
        }
    }

    /**
     * Overrides the setValue method to buffer values when there are no active observers.
     * If there is at least one active observer, the value is immediately emitted. If not,
     * it is added to the buffer to be emitted when the LiveData becomes active.
     *
     * @param value The new value to set.
     */
    override fun setValue(value: T) {
        when {
            // Resetting to null after each value keeps a late observer from receiving it again;
            // observers must ignore null.
            hasActiveObservers() -> {
                // Emit the value if there are active observers
                super.setValue(value)
                // Send a null value after the emitted value
                super.setValue(null)
            }
            // Buffer the value if there are no active observers
            else -> pending.add(value)
        }
    }
}
