/*
 * Shows a DocListVM as a card with a title and a nested list. setViewmodel stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings then gives the model's ItemList adapter to
 * RecyclerViewBinder.bindAdapter and its text to the title view. A null model passes a null
 * adapter and null text. Bit 0x2 marks a full rebind from the constructor or invalidateAll.
 */
package ru.galnoto.informer.databinding;

import app.ui.items.DepartmentDocSingleItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.libraries.DocListVM;

import lists.ItemList;

import ru.galnoto.informer.R;

import app.ui.binding.RecyclerViewBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDepartmentDocGroupBindingImpl extends ItemDepartmentDocGroupBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Only the divider has an id entry, in slot 3; the card root, title and list fill slots 0 to
    // 2.
    sViewsWithIds.put(R.id.divider, 3);
  }

  public ItemDepartmentDocGroupBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemDepartmentDocGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes the RecyclerView and slot 1 the title view.
    super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[2],
        (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    // Clears the tags mapBindings used to locate the list and the title.
    this.recyclerView.setTag(null);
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
      setViewmodel((DocListVM) variable);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setViewmodel(DocListVM Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
        // Bit 0x1 records a new model.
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
      // The bits are taken and cleared in one locked step, so a concurrent setViewmodel schedules
      // a further pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewmodelText = null;
    DocListVM Viewmodel = this.viewmodel;
    ItemList<DepartmentDocSingleItem> viewmodelAdapter = null;
    // The text and adapter are read only when a model exists and a bit is set; otherwise both stay
    // null.
    if ((dirtyFlags & 0x3L) != 0 && Viewmodel != null) {
      // read viewmodel.text
      viewmodelText = Viewmodel.getText();
      // read viewmodel.adapter
      viewmodelAdapter = Viewmodel.getAdapter();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The adapter is handed over on every dirty pass, including a null one when the model is
      // null; what happens then is decided in RecyclerViewBinder.
      RecyclerViewBinder.bindAdapter(this.recyclerView, viewmodelAdapter);
      TextViewBindingAdapter.setText(this.titleView, viewmodelText);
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
    // With no observable fields registered, every change reaches the views through setViewmodel.
    return false;
  }
}
