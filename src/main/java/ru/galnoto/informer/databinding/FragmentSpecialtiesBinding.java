/*
 * Holds the specialties screen's state layout and list views plus the current
 * SpecialtiesViewModel. setViewmodel is left to the concrete subclass, which pushes the model into
 * the views.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.SpecialtiesViewModel;
import ru.galnoto.informer.components.views.StateLayout;

public abstract class FragmentSpecialtiesBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewmodel and read in executeBindings.
   */
  public SpecialtiesViewModel viewmodel;
  public final StateLayout stateLayout;
  public final RecyclerView recyclerView;

  public FragmentSpecialtiesBinding(Object _bindingComponent, View root, int _localFieldCount, StateLayout stateLayout, RecyclerView recyclerView) {
    super(_bindingComponent, root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewmodel(SpecialtiesViewModel value);
}
