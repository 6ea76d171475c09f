/*
 * Declares the views of a news item with a picture (an image plus title, description and date
 * texts) and holds the NewsBaseData they show; a concrete subclass must implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libraries.NewsBaseData;

public abstract class ItemNewsSingleImgBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView dateText;
    /**
     * Set through setViewmodel and read at the start of each binding pass.
     */
    public NewsBaseData mViewmodel;

    public ItemNewsSingleImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView titleText, TextView descriptionText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
    }

    public abstract void setViewmodel(NewsBaseData viewmodel);
}
