/*
 * Binds a department-teacher record into a card. setViewmodel stores the record and raises a dirty
 * bit, and invalidateAll requests a full refresh. executeBindings later drains those bits under
 * the object lock and writes the avatar, name and position into the photo and the two text views.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.DepartmentTeacherData;

import menu.AvatarImageKt;

/**
 * Shows one DepartmentTeacherData (a department teacher) as a photo, name and position. Bit 0x1 marks a new viewmodel and 0x2
 * a full invalidate.
 */
public class ItemDepartmentTeacherBindingImpl extends ItemDepartmentTeacherBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2, so the
     * first pass still redraws all views.
     */
    public long mDirtyFlags = -1L;

    public ItemDepartmentTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: the CardView root at slot 0 and three bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemDepartmentTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.photo.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.positionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps any bit raised after this point, for example by a
            // concurrent setViewmodel, for the next pass.
            this.mDirtyFlags = 0L;
        }

        DepartmentTeacherData department = this.viewmodel;
        // Either bit in 0x3 triggers a rewrite of all three views.
        long dirtyFlagsOrDepartment = dirtyFlags & 0x3L;
        String departmentAvatar = null;
        String departmentName;
        String departmentPosition;
        // With no record, all three values stay null: the texts are blanked and loadAvatar
        // receives null.
        if (dirtyFlagsOrDepartment != 0 && department != null) {
            departmentPosition = department.getPosition();
            departmentAvatar = department.getAvatar();
            departmentName = department.getName();
        } else {
            departmentName = null;
            departmentPosition = null;
        }
        if (dirtyFlagsOrDepartment != 0) {
            AvatarImageKt.loadAvatar(this.photo, departmentAvatar);
            TextViewBindingAdapter.setText(this.nameView, departmentName);
            TextViewBindingAdapter.setText(this.positionView, departmentPosition);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled, the same id setViewmodel announces; any other id returns false.
        if (6 == variableId) {
            setViewmodel((DepartmentTeacherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(DepartmentTeacherData Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }
}
