/*
 * Declares the binding for a department description screen: a final reference to an HtmlTextView
 * and the mViewmodel field. The subclass takes the base URL, the HTML text and the URL click
 * listener from that field.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.HtmlTextViewModel;

import ru.galnoto.informer.components.views.HtmlTextView;

public abstract class FragmentDepartmentAboutBinding extends ViewDataBinding {
    public HtmlTextViewModel mViewmodel;

    public final HtmlTextView descriptionView;

    public FragmentDepartmentAboutBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        HtmlTextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setViewmodel(HtmlTextViewModel viewmodel);
}
