/*
 * Shows a LinkItem in a contact card. setViewmodel stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then writes the item's url into firstTextView and its title into
 * secondTextView. A null item leaves both texts null. Bit 0x2 marks a full rebind and is set by
 * the constructor and invalidateAll.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.libraries.LinkItem;

import ru.galnoto.informer.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDepartmentContactBindingImpl extends ItemDepartmentContactBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Only the divider has an id entry, in slot 3; slot 0 is the card and slots 1 and 2 are the
    // text views.
    sViewsWithIds.put(R.id.divider, 3);
  }

  public ItemDepartmentContactBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemDepartmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes firstTextView and slot 1 becomes secondTextView, so the slot order is the
    // reverse of the field names.
    super(bindingComponent, root, 0, (CardView) bindings[0], (View) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);
    this.card.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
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
      setViewmodel((LinkItem) variable);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setViewmodel(LinkItem Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
        // Bit 0x1 records a new item; either bit alone is enough for executeBindings to refresh
        // both texts.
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
      // The bits are taken and cleared together, so a setViewmodel call during the pass marks
      // fresh work instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewmodelTitle = null;
    LinkItem Viewmodel = this.viewmodel;
    String viewmodelUrl = null;
    // The getters run only when something is dirty and an item exists; otherwise both strings stay
    // null.
    if ((dirtyFlags & 0x3L) != 0 && Viewmodel != null) {
      // read viewmodel.title
      viewmodelTitle = Viewmodel.getTitle();
      // read viewmodel.url
      viewmodelUrl = Viewmodel.getUrl();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The url goes to the first view and the title to the second; with no item both views
      // receive null text.
      TextViewBindingAdapter.setText(this.firstTextView, viewmodelUrl);
      TextViewBindingAdapter.setText(this.secondTextView, viewmodelTitle);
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
    // No observable fields are registered (count 0), so there are no changes to react to.
    return false;
  }
}
