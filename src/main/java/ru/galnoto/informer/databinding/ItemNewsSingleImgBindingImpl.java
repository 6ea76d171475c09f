/*
 * Shows a NewsBaseData item as an image with a title, description and date. setViewmodel stores
 * the item and raises bit 0x1, and invalidateAll sets 0x2. executeBindings drains the bits under
 * the lock and rewrites every view when either bit is set. The title view is hidden unless the
 * title is non-null and non-empty.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.libraries.NewsBaseData;

import menu.AvatarImageKt;

public class ItemNewsSingleImgBindingImpl extends ItemNewsSingleImgBinding {

    public long mDirtyFlags = -1L;

    public ItemNewsSingleImgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemNewsSingleImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, 2 the date, 3 the description and 4 the title; slot 0 is the
        // ConstraintLayout root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]
            );
        this.image.setTag(null);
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
                // Assigning 0x2 replaces the -1 set at field initialisation and still passes the
                // 0x3 mask used in executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBaseData Viewmodel = mViewmodel;
        long changedFlags = dirtyFlags & 0x3L;
        String titleValue = null;
        String dateValue;
        String imageSrc;
        String descriptionValue;
        boolean titleNotNull;

        // When the model is null, the title keeps its initial null and all other texts become
        // null.
        if (changedFlags != 0) {
            if (Viewmodel != null) {
                descriptionValue = Viewmodel.description;
                dateValue = Viewmodel.date;
                imageSrc = Viewmodel.imageSrc;
                titleValue = Viewmodel.title;
            } else {
                descriptionValue = null;
                imageSrc = null;
                dateValue = null;
            }
            titleNotNull = titleValue != null;
            // Bit 0x8 marks a non-null title; only then is the emptiness test below evaluated.
            if (changedFlags != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            descriptionValue = null;
            imageSrc = null;
            dateValue = null;
            titleNotNull = false;
        }
        // the title is shown only when it is neither null nor empty
        boolean titleVisible;
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: a title of "" gives isEmpty true, so titleVisible is false and the view
            // gets 8 (View.GONE); "Hello" gives 0 (View.VISIBLE).
            titleVisible = !(titleValue != null ? titleValue.isEmpty() : false);
        } else {
            titleVisible = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        int visibleVisibleGone;
        if (bindFlags != 0) {
            // A null title is forced hidden here, whatever the test above gave.
            if (!titleNotNull) {
                titleVisible = false;
            }
            if (bindFlags != 0) {
                dirtyFlags |= titleVisible ? 0x20L : 0x10L;
            }
            visibleVisibleGone = titleVisible ? 0 : 8;
        } else {
            visibleVisibleGone = 0;
        }
        // Any dirty bit rewrites all four views, including the title visibility computed above.
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage receives a null source when there is no model.
            AvatarImageKt.loadImage(this.image, imageSrc);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setVisibility(visibleVisibleGone);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
    }
}
