/*
 * Base binding for a department teacher item, holding a shaped photo view, a name text view, a
 * position text view and the DepartmentTeacherData shown. The subclass implements setViewmodel and
 * applies the data to these views.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.DepartmentTeacherData;

public abstract class ItemDepartmentTeacherBinding extends ViewDataBinding {
  public final ShapeableImageView photo;
  public final TextView nameView;
  public final TextView positionView;
  /**
   * The teacher data last passed to setViewmodel.
   */
  public DepartmentTeacherData viewmodel;

  public ItemDepartmentTeacherBinding(Object bindingComponent, View root,
      int localFieldCount, ShapeableImageView photo, TextView nameView,
      TextView positionView) {
    // localFieldCount tells the base class how many observable slots the subclass may register.
    super(bindingComponent, root, localFieldCount);
    this.photo = photo;
    this.nameView = nameView;
    this.positionView = positionView;
  }

  public abstract void setViewmodel(DepartmentTeacherData Viewmodel);
}
