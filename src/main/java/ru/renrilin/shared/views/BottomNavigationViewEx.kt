/*
 * Bottom navigation bar that passes item selection on to a list of listeners and can select an
 * item by index. The view registers itself as the only selection listener of the base class, and
 * the overridden setter keeps at most one user listener in that list. setSelectedItem checks the
 * item and clicks it as a tap would, while setCheckedItem only marks it checked. The checked index
 * is saved through SavedState and reselected on restore. menuView is set only in onFinishInflate,
 * so the index methods need inflation to have finished.
 */
package ru.renrilin.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import java.util.ArrayList

@SuppressLint("RestrictedApi")
class BottomNavigationViewEx(context: Context, attributeSet: AttributeSet?) : BottomNavigationView(context, attributeSet),
    NavigationBarView.OnItemSelectedListener {
    /** Все слушатели выбора итема */
    private val listeners = ArrayList<NavigationBarView.OnItemSelectedListener?>()
    /** Слушатель, пользовательский */
    private var userListener: NavigationBarView.OnItemSelectedListener? = null

    /** Вью с итемами меню */
    private var menuView: ViewGroup? = null

    /** Выбранный итем */
    private var selectedIndex: Int = -1

    init {
        // Calls the base setter directly, because the override below would only add this view to
        // its own list. After this, user listeners never reach the base class.
        super.setOnItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        /* Оповещаем всех слушателей */
        for (listener in listeners) if (null != listener) listener.onNavigationItemSelected(item)
        // Returning true lets the base view show the item as selected whatever the listeners do.
        return true
    }

    /** Установить текущий итем */
    fun setCheckedItem(index: Int) {
        // Indexes outside 0 until the menu size are ignored, as is a child that is not a menu item
        // view. No click is performed, so listeners are not notified.
        if (index < menu.size() && index >= 0) {
            /* Меняем то что отображается */
            val item = (menuView!!.getChildAt(index) as? MenuView.ItemView) ?: return
            item.itemData.isChecked = true
        }
    }

    /** Получить текущий итем */
    fun getSelectedItem(): Int {
        /* Находим индекс чекнутого */
        val menuChildCount = menu.size()
        // Resets the cached index so that -1 is returned when nothing is checked. Only the first
        // checked item among the first menu.size() children counts.
        selectedIndex = -1
        for (i in 0 until menuChildCount) {
            val iconView = menuView!!.getChildAt(i)
            if (iconView is MenuView.ItemView && iconView.itemData.isChecked) {
                selectedIndex = i
                break
            }
        }
        return selectedIndex
    }

    /** Установить выбранный итем */
    fun setSelectedItem(index: Int) {
        if (index < menu.size() && index >= 0) {
            /* Получаем вьюху итема меню */
            val item = menuView!!.getChildAt(index)?.takeIf { it is MenuView.ItemView } ?: return
            /* Устанавливаем значение */
            (item as MenuView.ItemView).getItemData().setChecked(true)
            /* Кликаем по итему без звука и вибрации */
            val hapticFeedbackEnabled = item.isHapticFeedbackEnabled
            item.isSoundEffectsEnabled = false
            item.isHapticFeedbackEnabled = false
            // Runs the item view's click handling as a tap would, so selection listeners can be
            // called from here. Haptic feedback is off only for this call and is then put back to
            // its earlier value.
            item.performClick()
            /* Возвращаем настройки обратно */
            item.isHapticFeedbackEnabled = hapticFeedbackEnabled
            item.isSoundEffectsEnabled = true
            selectedIndex = index
        }
    }

    /** Установить пользовательский листнер на вью */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        /* Удаляем предыдущий листенер на уровне вью */
        if (null != userListener) listeners.remove(userListener)
        /* Запоминаем и ставим в список пользовательский листенер */
        userListener = listener
        // A null listener is stored as well and skipped on dispatch. Setting a new listener
        // removes the previous user listener first, so only one is kept at a time.
        listeners.add(listener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = getChildAt(0)
        // Every index lookup in this class reads children of this group by menu position. The cast
        // throws if the first child is not a ViewGroup.
        menuView = view as ViewGroup
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not written by this view go straight to the base class.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        selectedIndex = state.selectedPosition
        // Reselecting through setSelectedItem clicks the item, so restoring state can notify
        // listeners. The base state is restored afterwards.
        setSelectedItem(selectedIndex)
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val saved = SavedState(super.onSaveInstanceState())
        // The index is read from the checked item at save time. When none is checked, -1 is
        // stored, and restoring -1 selects nothing.
        selectedIndex = getSelectedItem()
        saved.selectedPosition = selectedIndex
        return saved
    }

    /** Заменить список итемов */
    fun setItems(navItems: List<NavItem>) {
        menu.clear()
        for (item in navItems) {
            // A null group or icon becomes 0. Items are added in list order, with order passed to
            // the menu for placement.
            menu.add(item.groupId ?: 0, item.id, item.order, item.title)
                    .setIcon(item.icon ?: 0)
        }
    }

    /**
     * Класс для сохранения состояния кнопки
     */
    class SavedState : View.BaseSavedState {
        /** Индекс выбранного итема */
        var selectedPosition = 0

        internal constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The index is written after the base state, and the Parcel constructor reads it back
            // in the same order. Changing only one side breaks restoring.
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        constructor(`in`: Parcel) : super(`in`) {
            selectedPosition = `in`.readInt()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(onParcel: Parcel): SavedState {
                    return SavedState(onParcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Простой итем меню. Копия [android.view.MenuItem]
     */
    class NavItem {
        /** Идентификатор группы */
        var groupId: Int? = null
        /** Идентификатор итема */
        var id: Int = 0
        /** Заголовок */
        var title: Int = 0
        /** Ресурс иконки */
        var icon: Int? = null
        /** Порядковый номер */
        var order: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavItem) return false
            // Compares all five fields, the same ones hashCode uses, so equal items hash alike.
            return groupId == other.groupId &&
                    id == other.id &&
                    title == other.title &&
                    icon == other.icon &&
                    order == other.order
        }

        override fun hashCode(): Int {
            // Fields are combined with a multiplier of 31, and a null group or icon contributes 0.
            var result = groupId?.hashCode() ?: 0
            result = 31 * result + id
            result = 31 * result + title
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + order
            return result
        }

        override fun toString(): String {
            return "NavItem(id=$id, groupId=$groupId, title=$title, icon=$icon, order=$order)"
        }
    }
}
