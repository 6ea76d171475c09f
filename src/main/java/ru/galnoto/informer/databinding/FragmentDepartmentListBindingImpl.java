/*
 * Binds a BaseListViewModel to a list screen whose StateLayout root holds a RecyclerView and a
 * ViewStub. setViewmodel sets bit 0x1, and the constructor and invalidateAll set bit 0x2. Either
 * bit makes executeBindings hand the model's item list to RecyclerViewBinder. The fixed-size
 * setting is made only on the full-rebind bit. Each pass also runs the pending bindings of the
 * layout inflated from the stub.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewBinder;
import lists.ItemList;
import app.viewmodel.BaseListViewModel;

import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.StateLayout;

public class FragmentDepartmentListBindingImpl extends FragmentDepartmentListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The stub has no binding tag, so it is found by id and given slot 2 of the three-slot
        // array.
        viewIdMap.put(R.id.stubAdv, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentDepartmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views already looked up from the layout.
    private FragmentDepartmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView)bindings[1],
                (StateLayout)bindings[0],
                new ViewStubProxy((ViewStub)bindings[2])
        );
        this.recyclerView.setTag(null);
        this.stateLayout.setTag(null);
        // Gives the proxy this binding as its container before the stub is ever inflated.
        adsStub.setContainingBinding(this);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are taken and reset in one locked step.
            this.dirtyFlags = 0;
        }
        BaseListViewModel viewModel = mViewmodel;
        ItemList viewModelAdapterItemList = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapterItemList = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This depends on no variable, so it is applied only on a full rebind (0x2).
            this.recyclerView.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setViewmodel leaves 0x1. 0x1 & 0x3 runs this line, but 0x1 & 0x2 is 0, so
            // setHasFixedSize is not repeated. A null model passes a null list.
            RecyclerViewBinder.bindAdapter(this.recyclerView, viewModelAdapterItemList);
        }
        // Runs the pending bindings of the inflated ad stub, if any.
        ViewDataBinding adsBinding = adsStub.getBinding();
        if (adsBinding != null) {
            executeBindingsOn(adsBinding);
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
            // Bit 0x2 covers both steps because both masks, 0x2 and 0x3, include it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setViewmodel((BaseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(BaseListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
