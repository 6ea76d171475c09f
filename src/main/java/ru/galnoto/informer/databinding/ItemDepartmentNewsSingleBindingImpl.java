/*
 * Shows a NewsSingleData as a row with a title and a description preview. setViewmodel stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings reads the title and previewText fields
 * directly and sets both texts. The description stays visible only when previewText is neither
 * null nor empty. Bit 0x2 marks a full rebind.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.libraries.NewsSingleData;

import ru.galnoto.informer.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDepartmentNewsSingleBindingImpl extends ItemDepartmentNewsSingleBinding {
  public long dirtyFlags = -1L;

  public ItemDepartmentNewsSingleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemDepartmentNewsSingleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes descriptionView and slot 1 titleView; slot 0 is the row's LinearLayout.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.descriptionView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 marks the initial full bind.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean set;
    if (6 == variableId) {
      setViewmodel((NewsSingleData) variable);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setViewmodel(NewsSingleData Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
        // Bit 0x1 records a new item.
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
    /**
     * flag mapping
     *     flag 0 (0x1L): viewmodel
     *     flag 1 (0x2L): null
     * flag mapping end
     */

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Bits above 0x2 are set later only in this local copy, as branch markers for the current
      // pass, and never reach the field.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewmodelPreviewText = null;
    NewsSingleData Viewmodel = this.viewmodel;
    String viewmodelTitle = null;
    int descriptionViewAndroidVisibility = 0;
    Boolean viewmodelPreviewTextIsNotEmpty = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // The fields are read without getters; a null item leaves title and previewText null.
      if (Viewmodel != null) {
        // read viewmodel.title
        viewmodelTitle = Viewmodel.title;
        // read viewmodel.previewText
        viewmodelPreviewText = Viewmodel.previewText;
      }
      // read viewmodel.previewText != null
      viewmodelPreviewTextIsNotEmpty = viewmodelPreviewText != null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewmodelPreviewTextIsNotEmpty) {
          // Local bit 0x8 means previewText is non-null, so the emptiness test below is safe to
          // run; 0x4 means it is null.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    // Only a non-null previewText is tested for emptiness; for example, "" gives false and "abc"
    // gives true.
    if (((dirtyFlags & 0x8L) != 0) ) {
      if (viewmodelPreviewText != null) {
        // read viewmodel.previewText.isNotEmpty()
        viewmodelPreviewTextIsNotEmpty = !viewmodelPreviewText.isEmpty();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // read (viewmodel.previewText != null) ? (viewmodel.previewText.isNotEmpty()) : (false)
      viewmodelPreviewTextIsNotEmpty = viewmodelPreviewTextIsNotEmpty ? true : false;
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewmodelPreviewTextIsNotEmpty) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // read (viewmodel.previewText != null) ? (viewmodel.previewText.isNotEmpty()) : (false) ? View.VISIBLE : View.GONE
      descriptionViewAndroidVisibility = viewmodelPreviewTextIsNotEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The text is written even when the view is hidden, so it is current if the view becomes
      // visible.
      TextViewBindingAdapter.setText(this.descriptionView, viewmodelPreviewText);
      this.descriptionView.setVisibility(descriptionViewAndroidVisibility);
      TextViewBindingAdapter.setText(this.titleView, viewmodelTitle);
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
    // No observable fields are registered, so updates come only through setViewmodel.
    return false;
  }
}
