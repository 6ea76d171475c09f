/*
 * Declares the departments screen binding: final references to the StateLayout and ViewPager2,
 * plus fields for the pager adapter and the DepartmentsViewModel. The subclass applies those
 * fields when binding. Only the adapter has a getter here; both setters are left to the subclass,
 * which records the value and schedules a rebind.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FragmentTabAdapter;
import app.content.DepartmentsViewModel;

import ru.galnoto.informer.components.views.StateLayout;

public abstract class FragmentDepartmentBinding extends ViewDataBinding {
    /**
     * Read by getPagerAdapter and by the subclass's binding pass; null until set.
     */
    public FragmentTabAdapter mPagerAdapter;

    public DepartmentsViewModel mViewmodel;

    public final StateLayout stateLayout;

    public final ViewPager2 viewPager;

    public FragmentDepartmentBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        StateLayout stateLayout,
        ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.viewPager = viewPager;
    }

    public FragmentTabAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    public abstract void setPagerAdapter(FragmentTabAdapter pagerAdapter);

    public abstract void setViewmodel(DepartmentsViewModel viewmodel);
}
