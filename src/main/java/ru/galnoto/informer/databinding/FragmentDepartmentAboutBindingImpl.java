/*
 * Binds an HtmlTextViewModel to an HTML text view inside a NestedScrollView root. setViewmodel
 * sets bit 0x1, and the constructor and invalidateAll set bit 0x2. Either bit makes
 * executeBindings read the base URL and HTML text and apply them. The model itself is set as the
 * view's URL click listener.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HtmlTextViewModel;

import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.HtmlTextView;

public class FragmentDepartmentAboutBindingImpl extends FragmentDepartmentAboutBinding {
    public long dirtyFlags = -1L;

    public FragmentDepartmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for two slots, both found by binding tags: the scroll view root at 0 and the text
        // view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views already looked up from the layout.
    private FragmentDepartmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HtmlTextView)bindings[1]
        );
        ((NestedScrollView)bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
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
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen in one locked step, so a later setViewmodel is not lost.
            this.dirtyFlags = 0;
        }
        HtmlTextViewModel viewModel = mViewmodel;
        String viewModelBaseUrl = null;
        String viewModelHtmlText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.baseUrl
                    viewModelBaseUrl = viewModel.getBaseUrl();
                    // read viewModel.htmlText
                    viewModelHtmlText = viewModel.getHtmlText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The model object itself is passed as the URL click listener; a null model passes
            // null.
            this.descriptionView.setOnUrlClickListener(viewModel);
            this.descriptionView.setBaseUrl(viewModelBaseUrl);
            // HTML is applied only when non-null. A missing model or text leaves the previous
            // content, while the listener and base URL are still reset.
            if (viewModelHtmlText != null) {
                this.descriptionView.setHtml(viewModelHtmlText);
            }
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
            // Bit 0x2 is enough to rebind everything, because the only mask used is 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setViewmodel((HtmlTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(HtmlTextViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 alone reruns all of executeBindings, since 0x3 covers it.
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
            // Nothing on this layout is observed, so every change report is declined.
            default:
                return false;
        }
    }

}
