/*
 * Binds an AboutViewModel to the about screen using three dirty bits. Bit 0x1 is set when the
 * observed state LiveData changes, 0x2 when setViewmodel is called, and 0x4 for a full rebind from
 * the constructor or invalidateAll. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose bits are set. Listeners and the library list update on 0x6, the
 * loading indicator on any bit, and the icon, tooltips, description and version text only on 0x4.
 * The state LiveData is registered in observer slot 0, so its changes reach onFieldChange and set
 * bit 0x1.
 */
package ru.galnoto.informer.databinding;

import app.ui.binding.RecyclerViewBinder;
import app.content.AboutViewModel;
import app.ui.items.LibraryItem;
import lists.ItemList;
import app.ui.StateLiveData;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.HtmlTextView;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {
    /**
     * Views without binding tags get slots 8 to 10 in the 11-slot array; slots 0 to 7 come from
     * tagged views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txtTitle, 8);
        viewIdMap.put(R.id.guideline, 9);
        viewIdMap.put(R.id.divider, 10);
    }

    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit. It is read and
     * written under the lock on this.
     */
    public long dirtyFlags = -1L;

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views already looked up from the layout.
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppCompatImageButton)bindings[4],
                (AppCompatImageButton)bindings[3],
                (View)bindings[10],
                (Guideline)bindings[9],
                (AppCompatImageView)bindings[1],
                (ProgressBar)bindings[6],
                (RecyclerView)bindings[7],
                (HtmlTextView)bindings[5],
                (AppCompatTextView)bindings[2],
                (AppCompatTextView)bindings[8]
        );
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.appIcon.setTag(null);
        ((NestedScrollView)bindings[0]).setTag(null);
        this.loadingIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.descriptionText.setTag(null);
        this.versionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the bits and resets them in one locked step. A bit set while
            // binding runs is then left for another pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewmodel;
        StateLiveData<AboutViewModel.ViewState> viewModelState = null;
        boolean viewModelIsLoadLoadingView = false;
        int activityMProgressBarVisibilityViewGONEViewVISIBLE = 0;
        AboutViewModel.ViewState viewModelStateGetValue = null;
        android.view.View.OnLongClickListener viewModelLongClickListener = null;
        View.OnClickListener viewModelClickListener = null;
        ItemList<LibraryItem> viewModelItemsList = null;
        View.OnClickListener viewModelButtonListener = null;

        // Any of the three bits means the loading state must be re-read. Example: a state change
        // alone gives 0x1, so this block and the visibility update run, while 0x1 & 0x6 is 0 and
        // the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners and the item list are read only when the view model itself changed or
                // a full rebind was requested.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.longClickListener
                    viewModelLongClickListener = viewModel.getLongClickListener();
                    // read viewModel.items
                    viewModelItemsList = viewModel.getItems();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.buttonListener
                    viewModelButtonListener = viewModel.getButtonListener();
                }


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Moves observer slot 0 onto the current state LiveData, or clears the slot when
                // there is none. Later state changes then call onFieldChange with index 0.
                updateLiveDataRegistration(0, viewModelState);


                // With no view model or no state, the value stays null, which is not LOADING, so
                // the indicator ends up GONE.
                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // read viewModel.state.getValue() == AboutViewModel.ViewState.LOADING
                viewModelIsLoadLoadingView = (viewModelStateGetValue) == (AboutViewModel.ViewState.LOADING);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadLoadingView) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.state.getValue() == AboutViewModel.ViewState.LOADING ? VISIBLE : GONE
                activityMProgressBarVisibilityViewGONEViewVISIBLE = viewModelIsLoadLoadingView ? View.VISIBLE : View.GONE;
        }
        // Bit 0x6 covers a new view model (0x2) and a full rebind (0x4). A null view model here
        // sets null listeners and passes a null list to the binder.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setOnClickListener(viewModelButtonListener);
            this.shareButton.setOnClickListener(viewModelClickListener);
            this.appIcon.setOnLongClickListener(viewModelLongClickListener);
            RecyclerViewBinder.bindAdapter(this.recyclerView, viewModelItemsList);
        }
        // This content depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            TooltipCompat.setTooltipText(this.closeButton, this.closeButton.getResources().getString(2131886114));
            TooltipCompat.setTooltipText(this.shareButton, this.shareButton.getResources().getString(2131886113));

            // The icon comes from the application's own package info, loaded through the package
            // manager of the root's context.
            Context appIconContext = getRoot().getContext();
            Drawable appIconDrawable;
            try {
                appIconDrawable = appIconContext.getPackageManager()
                        .getApplicationInfo(appIconContext.getPackageName(), 0)
                        .loadIcon(appIconContext.getPackageManager());
            } catch (PackageManager.NameNotFoundException exception) {
                // NameNotFoundException is a checked exception, and sneakyThrow rethrows it
                // unchanged. Writing throw in front of the call lets Java treat appIconDrawable as
                // definitely assigned after the try.
                throw sneakyThrow(exception);
            }
            this.appIcon.setImageDrawable(appIconDrawable);

            String descriptionHtml = this.descriptionText.getResources().getString(2131886112);
            // setHtml runs only for non-null text; a null string leaves the view's current
            // content.
            if (descriptionHtml != null) {
                this.descriptionText.setHtml(descriptionHtml);
            }

            TextViewBindingAdapter.setText(this.versionText, "2.3.4 (Build 6551)");
        }
        // Every pass reaches this step, so the indicator always follows the state: VISIBLE only
        // when the value is LOADING, GONE otherwise.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingIndicator.setVisibility(activityMProgressBarVisibilityViewGONEViewVISIBLE);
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
            // This replaces the bits rather than adding to them. Bit 0x4 alone still triggers
            // every block, because each tested mask (0x7, 0x6, 0x4) includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout; any other id returns false so the caller
        // knows the value was not taken.
        if (6 == variableId) {
            setViewmodel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(AboutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 refreshes the listeners, the list and the state registration, but not the
            // fixed content under 0x4.
            dirtyFlags |= 0x2L;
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
            // Index 0 is the slot that executeBindings registers for the state LiveData.
            case 0 :
                return onChangeViewmodelState((StateLiveData<AboutViewModel.ViewState>) field, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelState(StateLiveData<AboutViewModel.ViewState> ViewmodelState, int fieldId) {
        // Field id 0 marks a change of the whole value.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            // Returning true tells the base class that the change needs a rebind. Changes with any
            // other field id are ignored.
            return true;
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original checked exception propagates;
        // the method never returns normally.
        throw (T) thrown;
    }

}
