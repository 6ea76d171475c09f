/*
 * Declares the bells screen binding: two ViewStubProxy columns, whose layouts exist only once
 * their stubs are inflated, and an abstract setViewmodel that takes a BellsViewModel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.timetable.BellsViewModel;

public abstract class FragmentTimetableBellsBinding extends ViewDataBinding {
  public final ViewStubProxy firstColumn;
  public final ViewStubProxy secondColumn;

  public FragmentTimetableBellsBinding(Object _bindingComponent, View root, int _localFieldCount, CardView cardView, ViewStubProxy firstColumn, ViewStubProxy secondColumn) {
    super(_bindingComponent, root, _localFieldCount);
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
  }

  public abstract void setViewmodel(BellsViewModel value);
}
