/*
 * Base binding for a single department document row, holding an icon image view, a title view and
 * the DepartmentDocData shown. The subclass implements setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libraries.DepartmentDocData;

public abstract class ItemDepartmentDocSingleBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView titleView;
  /**
   * The row data last passed to setViewmodel, read at the next executeBindings.
   */
  public DepartmentDocData viewmodel;

  public ItemDepartmentDocSingleBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView icon, TextView titleView) {
    // The base class receives 0 observable slots from the implementation.
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }

  public abstract void setViewmodel(DepartmentDocData Viewmodel);
}
