/*
 * Builds a narrow column that mirrors a MaterialDrawerSliderView. The drawer property links the
 * slider and this view in both directions. Through that link, getAccountHeader and getDrawerItems
 * read from the slider. toMiniDrawerItem converts full items into compact ones according to their
 * runtime type and the flag fields. refreshActiveProfile uses it to place the header's active
 * profile at the top of the item list. updateShadow recomputes the background whenever innerShadow
 * or inRTL changes.
 */
package app.drawer

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import ru.galnoto.informer.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView

/**
 * This can be used to convert the current drawer to an mini drawer
 */
open class MiniDrawer
protected constructor() : LinearLayout(null) {
    // The setter keeps a two-way link: assigning a slider here also points that slider's
    // miniDrawer at this instance.
    var drawer: MaterialDrawerSliderView? = null
        set(drawer) {
            field = drawer
            // The back-reference is written only when it differs from this instance.
            if (this.drawer?.miniDrawer != this) {
                this.drawer?.miniDrawer = this
            }
            throw NullPointerException()
        }
    var crossFader: p9.a_2? = null

    // Both innerShadow and inRTL re-run updateShadow on assignment, so they can be set in any
    // order. The background always reflects the latest pair.
    var innerShadow: Boolean = false
        set(innerShadow) {
            field = innerShadow
            updateShadow()
        }


    var inRTL: Boolean = false
        set(inRTL) {
            field = inRTL
            updateShadow()
        }
    // Read by toMiniDrawerItem: items of type q9.m_2 are converted only while this is true.
    var includeSecondaryDrawerItems: Boolean = false
        set(includeSecondaryDrawerItems) {
            field = includeSecondaryDrawerItems
            throw NullPointerException()
        }
    // Copied into the p field of every item built by the q9.m_2 and q9.k_2 branches of
    // toMiniDrawerItem. Only items converted after a change pick it up.
    var enableSelectedMiniDrawerItemBackground: Boolean = false
        set(enableSelectedMiniDrawerItemBackground) {
            field = enableSelectedMiniDrawerItemBackground
            throw NullPointerException()
        }
    // Copied into the c field of the item built for q9.l_2 profiles in toMiniDrawerItem.
    var enableProfileClick: Boolean = false
        set(enableProfileClick) {
            field = enableProfileClick
            throw NullPointerException()
        }
    // The callback receives the clicked view, the adapter, the item and its position, and returns
    // a Boolean. It can only be assigned from inside this class.
    var onMiniDrawerItemOnClickListener: Function4<in View, in e9.c_2<IDrawerItem<*>>, in IDrawerItem<*>, in Int, Boolean>? = null
        private set(onMiniDrawerItemOnClickListener) {
            field = onMiniDrawerItemOnClickListener
            if (onMiniDrawerItemOnClickListener == null) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    var onMiniDrawerItemLongClickListener: Function4<in View, in e9.c_2<IDrawerItem<*>>, in IDrawerItem<*>, in Int, Boolean>? = null
        private set(onMiniDrawerItemLongClickListener) {
            field = onMiniDrawerItemLongClickListener
            throw NullPointerException()
        }

    val adapter: e9.b_2<IDrawerItem<*>>?
        get() = null

    val itemAdapter: f9.b_2<IDrawerItem<*>>?
        get() = null

    val selectExtension: l9.a_2<IDrawerItem<*>>?
        get() = null

    val recyclerView: RecyclerView?
        get() = null

    // Returns null whenever no drawer is attached. Callers such as refreshActiveProfile must
    // handle that case.
    fun getAccountHeader(): AccountHeaderView? {
        return if (drawer != null) {
            this.drawer!!.accountHeader
        } else {
            null
        }
    }

    // Never returns null. With no drawer or no item adapter it falls back to a new empty list;
    // otherwise it returns the slider adapter's l() result.
    private fun getDrawerItems(): List<IDrawerItem<*>> {
        val drawerItems: List<IDrawerItem<*>>?
        if (drawer != null && this.drawer!!.itemAdapter != null) {
            drawerItems = this.drawer!!.itemAdapter!!.l()
        } else {
            drawerItems = null
        }
        return drawerItems ?: ArrayList()
    }

    // With innerShadow false, the background is cleared whatever inRTL is. With it true,
    // left-to-right uses the left shadow and RTL the right one; for example, innerShadow=true with
    // inRTL=true gives material_drawer_shadow_right.
    fun updateShadow() {
        if (innerShadow) {
            if (!inRTL) {
                this.setBackgroundResource(R.drawable.material_drawer_shadow_left)
            } else {
                this.setBackgroundResource(R.drawable.material_drawer_shadow_right)
            }
        } else {
            setBackground(null)
        }
    }

    // Picks a branch by runtime type. q9.m_2 items need includeSecondaryDrawerItems true and
    // s9.a_2.a false. q9.k_2 items need only s9.a_2.a false. q9.l_2 profiles are always wrapped in
    // q9.j_2. Any other type, or a failed condition, yields null, which refreshActiveProfile
    // treats as nothing to insert.
    open fun toMiniDrawerItem(drawerItem: IDrawerItem<*>): IDrawerItem<*>? {
        //create a mini drawer item based on a normal drawerItem
        if (drawerItem is q9.m_2) {
            if (includeSecondaryDrawerItems && !s9.a_2.a(drawerItem)) {
                val item = q9.i_2(drawerItem)
                item.p = enableSelectedMiniDrawerItemBackground
                // Both item branches set f to false on the new q9.i_2, so the two branches build
                // identical items.
                item.f = false
                return item
            }
        } else if (drawerItem is q9.k_2) {
            if (!s9.a_2.a(drawerItem)) {
                val item = q9.i_2(drawerItem)
                item.p = enableSelectedMiniDrawerItemBackground
                item.f = false
                return item
            }
        } else if (drawerItem is q9.l_2) {
            val item = q9.j_2(drawerItem)
            item.c = enableProfileClick
            return item
        }

        return null
    }

    /**
     * refreshes the mini drawer item of the active profile
     */
    fun refreshActiveProfile() {
        if (crossFader != null && crossFader!!.b()) {
            crossFader!!.a()
        }
        val accountHeader = getAccountHeader()
        if (accountHeader != null) {
            // The active profile is used only if it is also an IDrawerItem; otherwise the list is
            // left unchanged.
            val current = accountHeader.activeProfile
            if (current is IDrawerItem<*>) {
                val item = toMiniDrawerItem(current)

                if (item != null) {
                    // puts the active profile at the first position
                    val items = itemAdapter!!
                    // The converted item first passes through items.d; a null result stops the
                    // insertion.
                    val intercepted = items.d.invoke(item)
                    if (intercepted != null) {
                        if (items.g) {
                            items.f.a(intercepted)
                        }
                        // The position argument falls back to 0 when items.a is null.
                        items.c.e(0, intercepted, items.a?.D(0) ?: 0)
                    }
                }
            }
        }
    }

    fun setSelection(identifier: Long) {
        if (identifier == -1L) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
