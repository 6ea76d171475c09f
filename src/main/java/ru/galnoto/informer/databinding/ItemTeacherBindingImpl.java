/*
 * Keeps the teacher item's photo and name in step with a TeacherSummaryData. setViewmodel and
 * invalidateAll only set bits in mDirtyFlags under the object lock and then ask the base class for
 * a rebind. executeBindings later takes the flags, resets them to zero, and pushes the viewmodel's
 * imageUrl through loadAvatar and its name through the text adapter. The dirty bits are the only
 * state shared between the threads that set values and the binding pass.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.TeacherSummaryData;

import menu.AvatarImageKt;

/**
 * Binding of item_teacher, written in the form the data-binding compiler generates: the photo
 * (binding_1) shows viewmodel.imageUrl and the name (binding_2) viewmodel.name. Bit 0x1 marks a
 * new viewmodel and 0x2 a full invalidate.
 */
public class ItemTeacherBindingImpl extends ItemTeacherBinding {

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array from the tagged views: slot 0 is the card, 1 the photo
        // and 2 the name. No views are looked up by id, which is why the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a field to
        // react to.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces a first pass even when no viewmodel is set; executeBindings then hands null for
        // both the URL and the name to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id this binding uses for viewmodel, the same id notifyPropertyChanged
        // announces. Any other id is declined by returning false.
        if (6 == variableId) {
            setViewmodel((TeacherSummaryData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(TeacherSummaryData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Only the bit is set here and the views are touched later in executeBindings. Two
            // sets before a pass therefore bind just the last viewmodel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherSummaryData viewmodel = mViewmodel;
        String viewmodelImageUrl = null;
        String viewmodelName = null;

        // 0x3 covers both bits, so a new viewmodel and a full invalidate re-read the same two
        // fields. For example, flags 0x2 with a null viewmodel skip the reads and leave both
        // strings null.
        if ((dirtyFlags & 0x3L) != 0 && viewmodel != null) {
            // read viewmodel.imageUrl
            viewmodelImageUrl = viewmodel.imageUrl;
            // read viewmodel.name
            viewmodelName = viewmodel.name;
        }
        // Runs even when the viewmodel is null, so the photo and name get null rather than keeping
        // the last bound values.
        if ((dirtyFlags & 0x3L) != 0) {
            AvatarImageKt.loadAvatar(this.image, viewmodelImageUrl);
            TextViewBindingAdapter.setText(this.nameText, viewmodelName);
        }
    }
}
