/*
 * Binds the news screen to a NewsViewModel: the sections list feeds the RecyclerView adapter, the
 * slider LiveData feeds the ImageSlider, and the view model serves as retry and slide click
 * listener. mDirtyFlags records why a pass is needed (0x1 the slider emitted, 0x2 the view model
 * was replaced, 0x4 a full refresh), and executeBindings applies only the matching blocks. The
 * slider is the only observed source; sections are read only when the view model is set or
 * everything is invalidated.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.RecyclerViewBinder;
import app.content.NewsViewModel;
import app.ui.items.DepartmentNewsGroupItem;
import lists.ItemList;
import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.ImageSlider;
import ru.galnoto.informer.components.views.StateLayout;

/**
 * An implementation of FragmentNewsBinding to support data binding.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

  /**
   * NewsFrame has no binding tag, so it is found by id and placed in slot 3 of the four-slot
   * array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.NewsFrame, 3);
  }

  public long mDirtyFlags = -1L;

  public FragmentNewsBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentNewsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (NestedScrollView) bindings[3], (StateLayout) bindings[0],
        (RecyclerView) bindings[2], (ImageSlider) bindings[1]);
    this.stateLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.imageSlider.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {
      // Full-refresh bit, so the first pass also sets the item view cache size.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // Field id: slider
  private static final int sliderIndex = 0;

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int
      fieldId) {
    boolean status = false;
    switch (localFieldId) {
      case sliderIndex: {

        status = onChangeSlider(
            (MutableLiveData) object, fieldId);
        if (status) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean onChangeSlider(
      final MutableLiveData slider, final int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1, so the next pass rereads only the slider list.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewmodel
    NewsViewModel viewmodel = this.viewmodel;
    // viewmodel.sections
    ItemList<DepartmentNewsGroupItem> viewmodelSections = null;
    // viewmodel.slider.getValue()
    List viewmodelSliderGet;

    if ((dirtyFlags & 0x7L) != 0) {
      // viewmodel.slider
      LiveData viewmodelSlider;
      if (viewmodel != null) {
        viewmodelSlider = viewmodel.getSlider();
      } else {
        viewmodelSlider = null;
      }
      // Swaps observation to the current slider LiveData, or to none when the view model is null,
      // so emissions come back through onFieldChange.
      updateLiveDataRegistration(0, viewmodelSlider);

      if (viewmodelSlider != null) {
        viewmodelSliderGet = (List) viewmodelSlider.getValue();
      } else {
        viewmodelSliderGet = null;
      }
      // Sections are fetched only when the view model changed or everything is invalid. Otherwise
      // viewmodelSections stays null, which does no harm because the block that uses it is gated
      // on the same bits.
      if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
        viewmodelSections = viewmodel.getSections();
      }
    } else {
      viewmodelSliderGet = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.stateLayout.setOnRetryClickListener(viewmodel);
      RecyclerViewBinder.bindAdapter(this.recyclerView, viewmodelSections);
      this.imageSlider.setOnSlideClickListener(viewmodel);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Set only on a full refresh, since it does not depend on the view model.
      this.recyclerView.setItemViewCacheSize(5);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // replace the slider items with the current list
      ImageSlider imageSlider = this.imageSlider;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageSlider, "view");
      // The slider list is rebuilt on every pass that reaches here: it is cleared and redrawn
      // first, then refilled from the LiveData value. Example: an emission of three items clears
      // the old items and leaves exactly those three; a null value leaves the slider empty.
      imageSlider.getAdapter().getItems().clear();
      imageSlider.getAdapter().notifyDataSetChanged();
      if (viewmodelSliderGet != null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewmodelSliderGet, "sliderItems");
        imageSlider.getAdapter().getItems().addAll(viewmodelSliderGet);
        imageSlider.getAdapter().notifyDataSetChanged();
      }
    }
  }

  /**
   * Flag to indicate that there are pending updates based on changes to bound data. If any bindings
   * need to change, this flag will be set to true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    if (6 == variableId) {
      setViewmodel((NewsViewModel) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(NewsViewModel Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
