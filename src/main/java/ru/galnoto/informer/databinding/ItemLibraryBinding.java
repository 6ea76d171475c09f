/*
 * Declares the view references of a library list card, seven views in all, and the LibraryVM shown
 * in it. The view fields are filled once in the constructor, and a concrete subclass must
 * implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libraries.LibraryVM;

public abstract class ItemLibraryBinding extends ViewDataBinding {
    public final View descriptionContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View libraryDescriptionDivider;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView nameText;
    /**
     * Mutable, unlike the view fields; the implementation sets it in setViewmodel and reads it at
     * the start of each binding pass.
     */
    public LibraryVM mViewmodel;

    public ItemLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View descriptionContainer, TextView titleText, TextView subtitleText, View libraryDescriptionDivider
        , TextView addressText, TextView phoneText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionContainer = descriptionContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.libraryDescriptionDivider = libraryDescriptionDivider;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.nameText = nameText;
    }

    public abstract void setViewmodel(LibraryVM viewmodel);
}
