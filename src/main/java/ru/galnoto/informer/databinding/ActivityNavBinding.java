/*
 * Holds typed references to the views of the navigation screen: drawer layout, content frame,
 * search view, drawer slider, tabs and toolbar. Callers can reach these views without id lookups.
 * The constructor hands the binding component, root and observed-field count to ViewDataBinding
 * and stores the views in final fields. A concrete subclass supplies the view lookup and
 * implements setViewmodel for a DrawerViewModel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.DrawerViewModel;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import ru.renrilin.shared.views.ShadowViewCompat;

public abstract class ActivityNavBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;

    public final FrameLayout contentFrame;

    public final SimpleSearchView searchView;

    public final MaterialDrawerSliderView slider;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public ActivityNavBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        DrawerLayout drawerLayout,
        FrameLayout contentFrame,
        SimpleSearchView searchView,
        ShadowViewCompat shadowView,
        MaterialDrawerSliderView slider,
        TabLayout tabs,
        Toolbar toolbar
    ) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes
        // zero here, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.searchView = searchView;
        this.slider = slider;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    public abstract void setViewmodel(DrawerViewModel viewmodel);
}
