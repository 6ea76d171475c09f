/*
 * Binds a news group card to an ExpandableLinksVM and keeps the button in step with the model's
 * showMore LiveData. Three dirty bits drive executeBindings: 0x1 from a showMore change reported
 * through onFieldChange, 0x2 from setViewmodel and 0x4 from invalidateAll. A showMore change only
 * toggles the button's visibility. A new model or a full invalidate also rebinds the title, the
 * click listener and the list adapter.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.libraries.ExpandableLinksVM;

import app.ui.binding.RecyclerViewBinder;

import lists.ItemList;

public class ItemNewsGroupBindingImpl extends ItemNewsGroupBinding {

    public long mDirtyFlags = -1L;

    public ItemNewsGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemNewsGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the showMore LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.button.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that leads to the setHasFixedSize call, so that call runs
                // after construction and after any later invalidateAll.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot id returns false.
                return onChangeViewmodelShowMore((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelShowMore(MutableLiveData ViewmodelShowMore, int fieldId) {
        // Only fieldId 0 raises bit 0x1; returning true reports that the binding is now dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewmodel((ExpandableLinksVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(ExpandableLinksVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableLinksVM Viewmodel = mViewmodel;
        long changedFlags = dirtyFlags & 0x7L;
        ItemList<?> viewmodelAdapter = null;
        int showMoreVisibility;
        String viewmodelTitle;

        if (changedFlags != 0) {
            LiveData<?> ViewmodelShowMore;
            if (Viewmodel != null) {
                ViewmodelShowMore = Viewmodel.getShowMore();
            } else {
                ViewmodelShowMore = null;
            }
            // Registering the LiveData under slot 0 is what routes its later changes to
            // onFieldChange. It runs on every pass, so a replaced model's LiveData is picked up.
            updateLiveDataRegistration(0, ViewmodelShowMore);
            Boolean ViewmodelShowMoreGetBoolean;
            if (ViewmodelShowMore != null) {
                ViewmodelShowMoreGetBoolean = (Boolean) ViewmodelShowMore.getValue();
            } else {
                ViewmodelShowMoreGetBoolean = null;
            }
            boolean showMore;
            // A null model, null LiveData or null value all count as false, giving 8 (View.GONE);
            // true gives 0 (View.VISIBLE).
            if (ViewmodelShowMoreGetBoolean == null) {
                showMore = false;
            } else {
                showMore = ViewmodelShowMoreGetBoolean;
            }
            if (changedFlags != 0) {
                dirtyFlags |= showMore ? 0x10L : 0x8L;
            }
            showMoreVisibility = showMore ? 0 : 8;
            // Title and adapter are read only when the model itself changed or everything was
            // invalidated; a pure showMore change leaves them unread and the views untouched.
            if ((dirtyFlags & 0x6L) != 0 && Viewmodel != null) {
                viewmodelTitle = Viewmodel.getTitle();
                viewmodelAdapter = Viewmodel.getAdapter();
            } else {
                viewmodelTitle = null;
            }
        } else {
            viewmodelTitle = null;
            showMoreVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setVisibility(showMoreVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The model itself serves as the button's click listener, so a null model clears the
            // listener; it also passes a null adapter to bindAdapter.
            this.button.setOnClickListener(Viewmodel);
            RecyclerViewBinder.bindAdapter(this.recyclerView, viewmodelAdapter);
            TextViewBindingAdapter.setText(this.titleText, viewmodelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setHasFixedSize(false);
        }
    }
}
