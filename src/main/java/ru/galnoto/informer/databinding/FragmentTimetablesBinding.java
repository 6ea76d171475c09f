/*
 * Base binding for the timetables fragment, holding the drawer slider, state layout and bottom
 * navigation views plus the current DocsViewModel. The subclass implements setViewmodel and
 * applies the model to the views.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import app.content.DocsViewModel;

import ru.renrilin.shared.views.BottomNavigationViewEx;
import ru.galnoto.informer.components.views.StateLayout;

public abstract class FragmentTimetablesBinding extends ViewDataBinding {
  public final MaterialDrawerSliderView drawer;
  public final StateLayout stateLayout;
  public final BottomNavigationViewEx bottomNavigation;
  /**
   * The model last passed to setViewmodel, read during executeBindings.
   */
  public DocsViewModel viewmodel;

  public FragmentTimetablesBinding(Object bindingComponent, View root, int localFieldCount,
      DrawerLayout docDrawer, MaterialDrawerSliderView drawer,
      StateLayout stateLayout, BottomNavigationViewEx navigation) {
    // localFieldCount is how many observable slots the subclass may register; the implementation
    // passes 1.
    super(bindingComponent, root, localFieldCount);
    this.drawer = drawer;
    this.stateLayout = stateLayout;
    this.bottomNavigation = navigation;
  }

  public abstract void setViewmodel(DocsViewModel Viewmodel);
}
