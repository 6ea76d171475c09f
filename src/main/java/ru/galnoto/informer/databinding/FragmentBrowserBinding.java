/*
 * Declares the browser screen binding: a final reference to the ExtendedWebView and the mViewmodel
 * field that the subclass reads when binding a WebViewModel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.WebViewModel;

import ru.galnoto.informer.components.views.ExtendedWebView;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
    /**
     * Null unless a model has been set; the subclass then passes null URL and page to the view.
     */
    public WebViewModel mViewmodel;

    public final ExtendedWebView webView;

    public FragmentBrowserBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ExtendedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewmodel(WebViewModel viewmodel);
}
