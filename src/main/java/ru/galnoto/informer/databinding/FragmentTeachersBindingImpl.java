/*
 * Binds the teachers screen to a TeachersViewModel, whose getAdapter items fill the list and which
 * also handles the state layout's retry clicks. Only setViewmodel (bit 0x1) and a full refresh
 * (bit 0x2) create work, since nothing is observed and onFieldChange always returns false.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewBinder;
import app.content.TeachersViewModel;
import app.ui.items.TeacherItem;
import lists.ItemList;
import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.StateLayout;

/**
 * An implementation of FragmentTeachersBinding to support data binding.
 */
public class FragmentTeachersBindingImpl extends FragmentTeachersBinding {

  public long mDirtyFlags = -1L;

  public FragmentTeachersBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // Two slots, both filled from binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private FragmentTeachersBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (StateLayout) bindings[0], (RecyclerView) bindings[1]);
    this.stateLayout.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are read and cleared under the lock before any view is touched.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewmodel
    TeachersViewModel viewmodel = this.viewmodel;
    ItemList<TeacherItem> viewmodelAdapter = null;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;


    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    // The adapter list is read only when the view model changed or on a full refresh; with no view
    // model, null is bound instead.
    if ((dirtyFlags & 0x3L) != 0 && viewmodelJavaLangObjectNull) {

      viewmodelAdapter = viewmodel.getAdapter();
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.stateLayout.setOnRetryClickListener(viewmodel);
      RecyclerViewBinder.bindAdapter(this.recyclerView, viewmodelAdapter);
    }
    // Applied once per full refresh; a view model swap (dirtyFlags 0x1) leaves it untouched.
    if ((dirtyFlags & 0x2L) != 0) {

      this.recyclerView.setHasFixedSize(true);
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    if (6 == variableId) {
      setViewmodel((TeachersViewModel) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(TeachersViewModel Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
      // Marks only the view model bit, so the next pass rebinds the adapter and the retry
      // listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int
      fieldId) {
    // The local field count is 0, so no field change can apply.
    return false;
  }

}
