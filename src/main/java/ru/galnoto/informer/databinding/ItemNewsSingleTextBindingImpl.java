/*
 * Shows a text-only NewsBaseData item. setViewmodel stores it and raises bit 0x1, and
 * invalidateAll sets 0x2. executeBindings drains the bits under the lock and rewrites the title,
 * description and date when either bit is set. The title and the description each collapse to 8
 * (View.GONE) unless their text is non-null and non-empty; the date is written with no visibility
 * rule.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.libraries.NewsBaseData;

public class ItemNewsSingleTextBindingImpl extends ItemNewsSingleTextBinding {

    public long mDirtyFlags = -1L;

    public ItemNewsSingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemNewsSingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the date, 2 the description and 3 the title; slot 0 is the ConstraintLayout
        // root.
        super(bindingComponent, root, 0
            , (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled; it is the same id setViewmodel announces through
        // notifyPropertyChanged.
        if (6 == variableId) {
            setViewmodel((NewsBaseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(NewsBaseData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a bit raised by a concurrent setViewmodel for the next
            // pass.
            mDirtyFlags = 0;
        }
        NewsBaseData Viewmodel = mViewmodel;
        long changedFlags = dirtyFlags & 0x3L;
        String titleValue = null;
        String dateValue;
        boolean descriptionNotNull;
        boolean titleNotNull;
        String descriptionValue;

        if (changedFlags != 0) {
            // A null model makes all three texts null, which hides the title and the description.
            if (Viewmodel != null) {
                descriptionValue = Viewmodel.description;
                dateValue = Viewmodel.date;
                titleValue = Viewmodel.title;
            } else {
                descriptionValue = null;
                titleValue = null;
                dateValue = null;
            }
            descriptionNotNull = descriptionValue != null;
            titleNotNull = titleValue != null;
            if (changedFlags != 0) {
                // Bit 0x80 marks a non-null description and 0x20 a non-null title; each one gates
                // its emptiness test below.
                if (descriptionNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            descriptionValue = null;
            dateValue = null;
            descriptionNotNull = false;
            titleNotNull = false;
        }
        // title and description are shown only when neither null nor empty
        boolean titleVisible;
        if ((dirtyFlags & 0x20L) != 0) {
            titleVisible = !(titleValue != null ? titleValue.isEmpty() : false);
        } else {
            titleVisible = false;
        }
        boolean descriptionVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: a description of "" gives isEmpty true, so descriptionVisible is false and
            // the view gets 8; "Exam results" keeps it at 0 (View.VISIBLE).
            descriptionVisible = !(descriptionValue != null ? descriptionValue.isEmpty() : false);
        } else {
            descriptionVisible = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        int visibleVisibleGone;
        int GoneIntVisibleGone;
        if (bindFlags != 0) {
            // A null title or description ends hidden here, whatever the tests above gave.
            if (!titleNotNull) {
                titleVisible = false;
            }
            if (!descriptionNotNull) {
                descriptionVisible = false;
            }
            if (bindFlags != 0) {
                dirtyFlags |= titleVisible ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= descriptionVisible ? 0x8L : 0x4L;
            }
            visibleVisibleGone = titleVisible ? 0 : 8;
            // Both visibility values are View constants: 0 is VISIBLE and 8 is GONE.
            GoneIntVisibleGone = !descriptionVisible ? 8 : 0;
        } else {
            visibleVisibleGone = 0;
            GoneIntVisibleGone = 0;
        }
        // Every view is rewritten on any dirty bit; text is set before visibility, so a hidden
        // view still holds the current text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setVisibility(visibleVisibleGone);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            this.descriptionText.setVisibility(GoneIntVisibleGone);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
    }
}
