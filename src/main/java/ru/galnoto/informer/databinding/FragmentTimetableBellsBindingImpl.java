/*
 * Binds the bells timetable fragment layout by finding the alerts card and two view stubs under
 * the root and wrapping each stub in a ViewStubProxy. It registers itself on the root view.
 * setVariable accepts id 6, but executeBindings reads no view model. executeBindings clears the
 * dirty state and makes any column stub that already has an inflated binding run its bindings now.
 * The dirty state is read by hasPendingBindings and set again by the constructor and
 * invalidateAll.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.timetable.BellsViewModel;

import ru.galnoto.informer.R;

public class FragmentTimetableBellsBindingImpl extends FragmentTimetableBellsBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills: card to slot 1, stubs to slots 2
     * and 3, while slot 0 holds the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding counts as pending from the moment it is built. Value
     * 2 marks a full rebind, and any nonzero value means work is waiting.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cardAlerts, 1);
        sViewsWithIds.put(R.id.stubBellsSingle, 2);
        sViewsWithIds.put(R.id.stubBellsDouble, 3);
    }

    public FragmentTimetableBellsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of slots mapBindings must fill, one per entry in sViewsWithIds plus
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTimetableBellsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the card from slot 1 and proxies built from stub slots 3 and 2,
        // in that order.
        super(bindingComponent, root, 0, (CardView) bindings[1], new ViewStubProxy((ViewStub) bindings[3]),
                new ViewStubProxy((ViewStub) bindings[2]));
        ((NestedScrollView) bindings[0]).setTag(null);
        // Each proxy needs its containing binding so that a layout inflated from the stub later
        // can be bound as a child of this one.
        firstColumn.setContainingBinding(this);
        secondColumn.setContainingBinding(this);
        // Tagging the root lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Schedules the first executeBindings rather than running it inside the constructor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set;
        // Only id 6 is accepted; any other id returns false so the caller knows this layout has no
        // such variable.
        if (6 == variableId) {
            setViewmodel((BellsViewModel) variable);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public void setViewmodel(BellsViewModel Viewmodel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before delegating, so a rebind requested while
            // children execute sets it again and is not lost.
            dirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated with a bound layout, so an
        // uninflated column is skipped.
        ViewDataBinding viewBinding = firstColumn.getBinding();
        if (viewBinding != null) {
            // executeBindingsOn runs the child's pending bindings immediately, inside this pass.
            executeBindingsOn(viewBinding);
        }
        ViewDataBinding viewBinding1 = secondColumn.getBinding();
        if (viewBinding1 != null) {
            executeBindingsOn(viewBinding1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
