/*
 * Declares the map screen binding: final references to two buttons and a MaterialSpinner, plus the
 * mViewmodel field for a MapViewModel. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores the views. setViewmodel is left to a
 * subclass.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.content.MapViewModel;

import ru.renrilin.shared.views.MaterialSpinner;

public abstract class FragmentMapBinding extends ViewDataBinding {
    public MapViewModel mViewmodel;

    public final Button firstButton;

    public final Button secondButton;

    public final MaterialSpinner spinner;

    public FragmentMapBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button firstButton,
        Button secondButton,
        Guideline guideline,
        MaterialSpinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.spinner = spinner;
    }

    public abstract void setViewmodel(MapViewModel viewmodel);
}
