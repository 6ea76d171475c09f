/*
 * Base binding for a single news row, holding a title view, a description view and the
 * NewsSingleData shown. The subclass implements setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libraries.NewsSingleData;

public abstract class ItemDepartmentNewsSingleBinding extends ViewDataBinding {
  public final TextView descriptionView;
  public final TextView titleView;
  /**
   * The news item last passed to setViewmodel, read at the next executeBindings.
   */
  public NewsSingleData viewmodel;

  public ItemDepartmentNewsSingleBinding(Object bindingComponent, View root,
      int localFieldCount, TextView descriptionView, TextView titleView) {
    // The implementation passes 0 observable slots to the base class.
    super(bindingComponent, root, localFieldCount);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public abstract void setViewmodel(NewsSingleData Viewmodel);
}
