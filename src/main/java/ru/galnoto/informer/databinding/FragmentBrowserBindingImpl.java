/*
 * Binds a WebViewModel to a single web view that is the layout's root. setViewmodel sets bit 0x1,
 * and the constructor and invalidateAll set bit 0x2. Either bit makes executeBindings read the
 * base URL and HTML page from the model and push both to the view, passing nulls when there is no
 * model.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.WebViewModel;

import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.ExtendedWebView;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {
    public long dirtyFlags = -1L;

    public FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses a one-slot lookup with no id map; slot 0 is the root web view.
        super(bindingComponent, root, 0,
                (ExtendedWebView)mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so bits set during binding lead to another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewModel viewModel = mViewmodel;
        String viewModelHtmlPage = null;
        String viewModelBaseUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.htmlPage
                    viewModelHtmlPage = viewModel.getHtmlPage();
                    // read viewModel.baseUrl
                    viewModelBaseUrl = viewModel.getBaseUrl();
                }
        }
        // Both setters run on either bit, always base URL first; a null view model passes null to
        // each.
        if ((dirtyFlags & 0x3L) != 0) {
            this.webView.setBaseUrl(viewModelBaseUrl);
            this.webView.setHtmlPage(viewModelHtmlPage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough, since the only mask tested, 0x3, includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only id accepted; any other returns false.
        if (6 == variableId) {
            setViewmodel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(WebViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the model as changed, notifies listeners of property id 6 and schedules a
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int index,
            Object field,
            int fieldId) {
        switch (index) {
            // No field of this layout is observed (the base got zero slots), so no change report
            // leads to a rebind.
            default:
                return false;
        }
    }

}
