/*
 * Declares the department list binding: a RecyclerView, the StateLayout around it, a ViewStubProxy
 * for a stub that is inflated later, and the BaseListViewModel field. The subclass reads that
 * field when binding.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BaseListViewModel;

import ru.galnoto.informer.components.views.StateLayout;

public abstract class FragmentDepartmentListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final StateLayout stateLayout;

    public BaseListViewModel mViewmodel;

    /**
     * Wraps the stub so the view and binding created from it can be reached once it is inflated.
     */
    public final ViewStubProxy adsStub;

    public FragmentDepartmentListBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RecyclerView recyclerView,
        StateLayout stateLayout,
        ViewStubProxy adsStub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.adsStub = adsStub;
    }

    public abstract void setViewmodel(BaseListViewModel viewmodel);
}
