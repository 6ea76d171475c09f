package app.ui

import androidx.databinding.BaseObservable
import ru.renrilin.shared.BR
import kotlin.reflect.KProperty

/**
 * Base class for making properties bindable using Android data binding.
 *
 * Inherits from [BaseObservable].
 */
abstract class BindableBase : BaseObservable() {
    /**
     * Represents a bindable field.
     *
     * @param T The type of the value.
     * @property value The value of the field.
     * @property registry The data binding observable to notify when the value changes.
     */
    class BindableField<T>(var value: T, private val registry: BaseObservable) {
        /**
         * -1 marks the data binding id as not yet resolved; it is looked up once by property name
         * and then reused.
         */
        private var fieldId = -1 // Start with an uninitialized field

        /**
         * Gets the value of the field.
         *
         * @param p The property being accessed.
         * @return The value of the field.
         */
        operator fun getValue(thisRef: Any?, p: KProperty<*>): T = value

        /**
         * Sets the value of the field.
         *
         * @param p The property being set.
         * @param newValue The new value of the field.
         */
        operator fun setValue(thisRef: Any?, p: KProperty<*>, newValue: T) {
            value = newValue

            // Only retrieve the field ID once
            if (fieldId == -1) {
                // Find the field ID of the property
                fieldId = BR::class.java.fields.single { it.name == p.name }.getInt(null)
            }

            // Notifies on every set, even when the value did not change; the getter already
            // returns newValue by then.
            registry.notifyPropertyChanged(fieldId)
        }
    }
}
