/*
 * Declares the views of a news group card (a title, a RecyclerView of entries and a button)
 * together with the ExpandableLinksVM they show; a concrete subclass must implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.libraries.ExpandableLinksVM;

public abstract class ItemNewsGroupBinding extends ViewDataBinding {
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Read by the implementation at each binding pass; replacements go through setViewmodel.
     */
    public ExpandableLinksVM mViewmodel;

    public ItemNewsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewmodel(ExpandableLinksVM viewmodel);
}
