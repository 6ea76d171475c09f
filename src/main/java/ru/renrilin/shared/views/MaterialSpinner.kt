/*
 * Spinner that builds its own adapter from plain text items or from text and icon pairs. Adapters
 * set from outside are ignored, because the public setAdapter does nothing and only
 * super.setAdapter is used internally. Selection events go from the base AdapterView to this view,
 * which passes them on to every registered callback. The companion binds the items and the
 * selected position to data binding, with two-way updates for the position.
 */
package ru.renrilin.shared.views

import app.adapters.SpinnerIconAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.TintTypedArray
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Спиннер на основе [fr.ganfra.materialspinner.MaterialSpinner].
 *
 * Внешние адаптеры игнорируются, список задаётся через [setItems] или [setIconItems].
 */
class MaterialSpinner(context: Context, attrs: AttributeSet) : fr.ganfra.materialspinner.MaterialSpinner(context, attrs),
    AdapterView.OnItemSelectedListener {
    private val itemSelectedListeners = ArrayList<ItemSelectedCallback?>()
    private var itemList: List<CharSequence>? = null

    init {
        // The label flag is forced through reflection, and the list can come from the
        // android:entries attribute in the layout.
        setEnableFloatingLabel(true)
        setEnableErrorLabel(false)

        setAlwaysShowFloatingLabel(true)
        // Registered once here. Callers add callbacks through addItemSelectedListener instead of
        // replacing this listener.
        onItemSelectedListener = this
        /* Проверяем значения из аттрибутов */
        val typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, intArrayOf(android.R.attr.entries), 0, 0)
        // Index 0 is the single attribute requested. getTextArray returns null when
        // android:entries is not set, which leaves the spinner without items.
        val entries = typedArray.wrappedTypeArray.getTextArray(0)
        if (null != entries) setItems(entries.toList())
        typedArray.recycle()
    }

    /** Установить итемы в виде пар значение - иконка */
    fun setIconItems(items: List<Pair<String, Int>>) {
        /* Конвертируем итемы */
        val spinnerItems = ArrayList<SpinnerIconAdapter.Item>()
        for ((first, second) in items) spinnerItems.add(SpinnerIconAdapter.Item(first, second))
        val adapter = SpinnerIconAdapter(getContext(), spinnerItems)
        // itemList is not updated here, so getItems keeps returning the list from the last
        // setItems call, or null.
        super.setAdapter(adapter)
        if (enableFloatingLabel) showFloatingLabel()
    }

    /** Установить список значений */
    fun setItems(items: List<CharSequence>) {
        /* Генерируем адаптер и заменяем переданный */
        itemList = items
        val adapter = ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        super.setAdapter(adapter)
        if (enableFloatingLabel) showFloatingLabel()
    }

    fun getItems(): List<CharSequence>? {
        return itemList
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        for (listener in itemSelectedListeners) {
            if (null == listener) continue
            listener.onItemSelected(parent, view, position, id)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun setAdapter(adapter: SpinnerAdapter?) {} //ничего не делаем

    override fun setSelection(position: Int) {
        // With no adapter there is nothing to select. The current position is skipped so that
        // reselecting it does not call the base class again.
        if (null == adapter || selectedItemPosition == position) return
        super.setSelection(position)
    }

    fun addItemSelectedListener(listener: ItemSelectedCallback?) {
        // Null callbacks are dropped, and a callback added twice is called twice.
        if (null != listener) itemSelectedListeners.add(listener)
    }

    /** Устанавливает приватный флаг базового класса через рефлексию */
    fun setAlwaysShowFloatingLabel(alwaysShow: Boolean) {
        // getDeclaredField throws NoSuchFieldException if the base class declares no field named
        // alwaysShowFloatingLabel.
        val alwaysShowLabel = fr.ganfra.materialspinner.MaterialSpinner::class.java.getDeclaredField("alwaysShowFloatingLabel")
        /* Поле приватное, поэтому открываем к нему доступ */
        alwaysShowLabel.isAccessible = true
        // setBoolean requires the field to be a primitive boolean.
        alwaysShowLabel.setBoolean(this, alwaysShow)
    }

    /**
     * Слушатель выбора итема
     */
    interface ItemSelectedCallback {
        fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
    }

    companion object {
        @JvmStatic
        @InverseBindingAdapter(attribute = "app:selected_value")
        fun getSelectedPosition(view: MaterialSpinner): Int? {
            // Returns the base AdapterView's position, which is -1 (INVALID_POSITION) when nothing
            // is selected.
            return view.selectedItemPosition
        }

        @JvmStatic
        @BindingAdapter("app:items")
        fun setItemsValue(view: MaterialSpinner, list: List<String>?) {
            if (null != list)
                view.setItems(list)
        }

        @JvmStatic
        @BindingAdapter("app:selected_value")
        fun setSelectedPositionValue(view: MaterialSpinner, integer: Int?) {
            // Comparing with the current position keeps a model update from selecting the same
            // item again. The two-argument setSelection with false skips the animation.
            if (null != integer && null != view.adapter && view.selectedItemPosition != integer)
                view.setSelection(integer, false)
        }

        @JvmStatic
        @BindingAdapter("app:selected_valueAttrChanged")
        fun addAttrChangeListener(v: MaterialSpinner, attrChange: InverseBindingListener) {
            // Each call adds a new callback and none is removed, so binding twice reports each
            // change twice. onChange makes data binding read the position back through
            // getSelectedPosition.
            v.addItemSelectedListener(object : ItemSelectedCallback {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    attrChange.onChange()
                }
            })
        }
    }
}
