/*
 * Fills a specialty card from SpecialtyData. setViewmodel stores the data and raises bit 0x1, and
 * invalidateAll sets 0x2. executeBindings drains the bits under the lock and pushes the image
 * source, title and description into the views. With a null model, the texts are cleared and
 * loadImage receives null.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.SpecialtyData;

import menu.AvatarImageKt;

import ru.galnoto.informer.R;

public class ItemSpecialtyBindingImpl extends ItemSpecialtyBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding, so it is mapped by resource id to slot 4 to place it in the
        // array.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemSpecialtyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSpecialtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, 2 the description, 3 the title and 4 the divider; the divider is
        // the only child whose tag is left as it is below.
        super(bindingComponent, root, 0
            , (View) bindings[4], (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
            );
        this.image.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 maps to setViewmodel; any other id returns false.
        if (6 == variableId) {
            setViewmodel((SpecialtyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(SpecialtyData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing together under the lock means a setViewmodel arriving mid-pass
            // leaves its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialtyData Viewmodel = mViewmodel;
        long changedFlags = dirtyFlags & 0x3L;
        String mimageSrc = null;
        String title;
        String description;

        // Any set bit in 0x3 rewrites all three views; 0x1 and 0x2 are treated the same.
        if (changedFlags != 0 && Viewmodel != null) {
            description = Viewmodel.description;
            mimageSrc = Viewmodel.imageSrc;
            title = Viewmodel.title;
        } else {
            title = null;
            description = null;
        }
        if (changedFlags != 0) {
            AvatarImageKt.loadImage(this.image, mimageSrc);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
}
