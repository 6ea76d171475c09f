/*
 * Declares the views of a specialty card (a divider, an image, a title and a description) along
 * with the SpecialtyData they show; a concrete subclass must implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.SpecialtyData;

public abstract class ItemSpecialtyBinding extends ViewDataBinding {
    public final View divider;
    public final ShapeableImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * Written by setViewmodel in the implementation and read at the start of each binding pass.
     */
    public SpecialtyData mViewmodel;

    public ItemSpecialtyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ShapeableImageView image, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewmodel(SpecialtyData viewmodel);
}
