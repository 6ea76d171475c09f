/*
 * Builds the navigation screen binding from an inflated root by casting a seven-slot view lookup
 * into the base fields, then schedules a first rebind. No view on this layout takes a value from a
 * variable, so executeBindings only clears the dirty bits. hasPendingBindings therefore reports
 * true only until that first pass runs. setVariable accepts only variable id 6 and forwards it to
 * setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.DrawerViewModel;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import ru.renrilin.shared.views.ShadowViewCompat;
import ru.galnoto.informer.R;

public class ActivityNavBindingImpl extends ActivityNavBinding {
    /**
     * Maps view ids to fixed slots in the array filled by mapBindings. Slot 0 is left for the
     * content frame, which is found by its binding tag instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mainDrawer, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.searchView, 3);
        viewIdMap.put(R.id.tabs, 4);
        viewIdMap.put(R.id.shadowView, 5);
        viewIdMap.put(R.id.slider, 6);
    }

    public long dirtyFlags = -1L;

    public ActivityNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for seven slots, one for each view cast in the private constructor (indices 0 to
        // 6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views already looked up from the layout.
    private ActivityNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DrawerLayout)bindings[1],
                (FrameLayout)bindings[0],
                (SimpleSearchView)bindings[3],
                (ShadowViewCompat)bindings[5],
                (MaterialDrawerSliderView)bindings[6],
                (TabLayout)bindings[4],
                (Toolbar)bindings[2]
        );
        // Clears the binding tag that was used to locate the content frame.
        this.contentFrame.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 is the only bit this class sets, here and in invalidateAll; it marks a full
            // rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewmodel((DrawerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(DrawerViewModel Viewmodel) {
    }

    @Override
    public boolean onFieldChange(
            int index,
            Object field,
            int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }

}
