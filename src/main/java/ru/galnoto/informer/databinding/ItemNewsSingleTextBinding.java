/*
 * Declares the title, description and date text views of a text-only news item and the
 * NewsBaseData they show; a concrete subclass must implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libraries.NewsBaseData;

public abstract class ItemNewsSingleTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView dateText;
    /**
     * Written by setViewmodel, read once per binding pass.
     */
    public NewsBaseData mViewmodel;

    public ItemNewsSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView descriptionText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
    }

    public abstract void setViewmodel(NewsBaseData viewmodel);
}
