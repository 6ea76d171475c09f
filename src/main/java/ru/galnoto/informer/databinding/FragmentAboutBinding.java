/*
 * Declares the about screen binding with final references to the close and share buttons, divider,
 * app icon, loading indicator, library list, HTML description and version text. It also holds the
 * mViewmodel field that the subclass reads when binding. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores the views. setViewmodel
 * is left to the subclass, which records the model and schedules a rebind.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.AboutViewModel;

import ru.galnoto.informer.components.views.HtmlTextView;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * Last value given to setViewmodel. When it is null, the subclass binds null listeners and a
     * null item list, and it hides the loading indicator.
     */
    public AboutViewModel mViewmodel;

    public final AppCompatImageButton closeButton;

    public final AppCompatImageButton shareButton;

    public final View divider;

    public final AppCompatImageView appIcon;

    public final ProgressBar loadingIndicator;

    public final RecyclerView recyclerView;

    public final HtmlTextView descriptionText;

    public final AppCompatTextView versionText;

    public FragmentAboutBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageButton closeButton,
        AppCompatImageButton shareButton,
        View divider,
        Guideline guideline,
        AppCompatImageView appIcon,
        ProgressBar loadingIndicator,
        RecyclerView recyclerView,
        HtmlTextView descriptionText,
        AppCompatTextView versionText,
        AppCompatTextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.divider = divider;
        this.appIcon = appIcon;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.descriptionText = descriptionText;
        this.versionText = versionText;
    }

    public abstract void setViewmodel(AboutViewModel viewmodel);
}
