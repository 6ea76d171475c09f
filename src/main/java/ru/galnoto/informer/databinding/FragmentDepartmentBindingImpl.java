/*
 * Binds a pager adapter and a DepartmentsViewModel to a StateLayout root holding a ViewPager2.
 * Three bits track what changed: 0x1 for the adapter, 0x2 for the view model and 0x4 for a full
 * rebind from the constructor or invalidateAll. executeBindings sets the retry listener on 0x6,
 * the offscreen page limit only on 0x4, and the pager adapter on 0x5. All three steps therefore
 * run on a full rebind.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FragmentTabAdapter;
import app.content.DepartmentsViewModel;

import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.StateLayout;

public class FragmentDepartmentBindingImpl extends FragmentDepartmentBinding {
    public long dirtyFlags = -1L;

    public FragmentDepartmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for two tagged slots: the StateLayout root at 0 and the ViewPager2 at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views already looked up from the layout.
    private FragmentDepartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (StateLayout)bindings[0],
                (ViewPager2)bindings[1]
        );
        this.stateLayout.setTag(null);
        this.viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means setters called during this pass schedule a fresh one.
            this.dirtyFlags = 0;
        }
        FragmentTabAdapter pagerAdapter = mPagerAdapter;
        DepartmentsViewModel viewModel = mViewmodel;

        if ((dirtyFlags & 0x6L) != 0) {
            // The view model itself serves as the retry listener; a null model clears it.
            this.stateLayout.setOnRetryClickListener(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This depends on no variable, so it is set only on a full rebind; ViewPager2 then
            // keeps five pages on each side of the current one.
            this.viewPager.setOffscreenPageLimit(5);
        }
        // Example: setPagerAdapter alone leaves 0x1. 0x1 & 0x5 runs this step, while 0x1 & 0x6 and
        // 0x1 & 0x4 are 0, so the other two steps are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.viewPager.setAdapter(pagerAdapter);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes to the pager adapter and id 6 to the view model; other ids return false.
        if (1 == variableId) {
            setPagerAdapter((FragmentTabAdapter) variable);
        }
        else if (6 == variableId) {
            setViewmodel((DepartmentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(DepartmentsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setPagerAdapter(FragmentTabAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            // Bit 0x1 makes the next pass set only the pager adapter.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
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
