/*
 * Base binding for a department document group, holding a divider, a nested RecyclerView and a
 * title view plus the DocListVM shown. The subclass implements setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.libraries.DocListVM;

public abstract class ItemDepartmentDocGroupBinding extends ViewDataBinding {
  public final View divider;
  public final RecyclerView recyclerView;
  public final TextView titleView;
  /**
   * The group last passed to setViewmodel, read at the next executeBindings.
   */
  public DocListVM viewmodel;

  public ItemDepartmentDocGroupBinding(Object bindingComponent, View root,
      int localFieldCount, View divider, RecyclerView recyclerView,
      TextView titleView) {
    // localFieldCount tells the base class how many observable slots to reserve; the
    // implementation passes 0.
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewmodel(DocListVM Viewmodel);
}
