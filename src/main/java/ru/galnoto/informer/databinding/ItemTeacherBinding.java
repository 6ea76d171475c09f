/*
 * Declares the image and name views of a teacher list item and holds the TeacherSummaryData they
 * show; any concrete subclass must implement setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.libraries.TeacherSummaryData;

public abstract class ItemTeacherBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    public final TextView nameText;
    /**
     * Public and mutable, unlike the final view fields set once in the constructor.
     */
    public TeacherSummaryData mViewmodel;

    public ItemTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView image, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameText = nameText;
    }

    public abstract void setViewmodel(TeacherSummaryData viewmodel);
}
