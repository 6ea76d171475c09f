/*
 * Holds the news screen's bound views (state layout, list and image slider) and the current
 * NewsViewModel. The concrete subclass decides how setViewmodel turns that model into view
 * updates.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.NewsViewModel;
import ru.galnoto.informer.components.views.ImageSlider;
import ru.galnoto.informer.components.views.StateLayout;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  /**
   * Written by setViewmodel in the subclass and read at each binding pass.
   */
  public NewsViewModel viewmodel;
  public final StateLayout stateLayout;
  public final RecyclerView recyclerView;
  public final ImageSlider imageSlider;

  public FragmentNewsBinding(Object _bindingComponent, View root, int _localFieldCount, NestedScrollView newsFrame, StateLayout stateLayout, RecyclerView recyclerView, ImageSlider imageSlider) {
    super(_bindingComponent, root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.imageSlider = imageSlider;
  }

  public abstract void setViewmodel(NewsViewModel value);
}
