/*
 * Binds the map screen's layout to a MapViewModel: a spinner of marker labels, two buttons and a
 * guideline. Setting the view model, a change in its selectedIndex LiveData, or invalidateAll each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then pushes into the views only
 * the parts those bits cover. The spinner also writes back: its change listener copies the chosen
 * position into selectedIndex, which marks the LiveData bit and reapplies the position on the next
 * pass.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.content.MapViewModel;
import ru.renrilin.shared.views.MaterialSpinner;
import ru.galnoto.informer.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

  /**
   * These views are found by id rather than by binding tag; the guideline lands in slot 4 of the
   * five-slot bindings array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 4);
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener selectedItemListener =
      new InverseBindingListener() {
        // Runs when the spinner reports a new selection. It reads the position and stores it in
        // selectedIndex through setValue, so it must run on the main thread. With no view model,
        // or no selectedIndex, it does nothing.
        @Override
        public void onChange() {
          // Inverse of viewmodel.selectedIndex
          java.lang.Integer selectedPosition = MaterialSpinner.getSelectedPosition(spinner);
          // localize variables for thread safety
          // viewmodel
          MapViewModel viewmodel = FragmentMapBindingImpl.this.mViewmodel;
          // viewmodel.selectedIndex
          MutableLiveData<java.lang.Integer> viewmodelSelectedIndex = null;
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;

          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {

            viewmodelSelectedIndex = viewmodel.getSelectedIndex();

            boolean viewmodelSelectedIndexJavaLangObjectNull = (viewmodelSelectedIndex) != (null);
            if (viewmodelSelectedIndexJavaLangObjectNull) {
              viewmodelSelectedIndex.setValue(selectedPosition);
            }
          }
        }
      };
  /**
   * Bit set of pending work: 0x1 means selectedIndex changed, 0x2 means the view model was
   * replaced, and 0x4 means a full refresh that also wires the spinner listener. It is guarded by
   * this, and the constructor replaces the initial -1 with 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentMapBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentMapBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (Button) bindings[2], (Button) bindings[3],
        (Guideline) bindings[4], (MaterialSpinner) bindings[1]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.spinner.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later; the tags cleared
    // above were needed only to locate views.
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {
      // Start with the full-refresh bit so the first executeBindings also attaches the inverse
      // listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // Field id: selectedIndex
  private static final int selectedIndexIndex = 0;

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int
      fieldId) {
    boolean status = false;
    switch (localFieldId) {
      // Local field 0 is the selectedIndex LiveData registered in executeBindings; any other id is
      // ignored.
      case selectedIndexIndex: {

        status = onChangeViewmodelSelectedIndex(
            (MutableLiveData<java.lang.Integer>) object, fieldId);
        if (status) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean onChangeViewmodelSelectedIndex(
      final MutableLiveData<java.lang.Integer> selectedIndex, final int fieldId) {
    switch (fieldId) {
      // Only field id 0 counts as a change; it marks bit 0x1 so the next pass rereads the value
      // without touching labels or listeners.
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
    // Flags are copied and cleared under the lock, so a change that arrives during the pass
    // schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewmodel.selectedIndex.getValue()
    java.lang.Integer viewmodelSelectedIndexGet = null;
    // viewmodel
    MapViewModel viewmodel = this.mViewmodel;
    // viewmodel.markerLabels
    List viewmodelMarkerLabels = null;
    // viewmodel.selectedIndex
    MutableLiveData<java.lang.Integer> viewmodelSelectedIndex = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
        viewmodelMarkerLabels = viewmodel.getMarkerLabels();
      }
      if (viewmodel != null) {
        viewmodelSelectedIndex = viewmodel.getSelectedIndex();
      }
      // Re-registers observation on the current LiveData, which is null when there is no view
      // model, so later emissions reach onFieldChange.
      updateLiveDataRegistration(0, viewmodelSelectedIndex);

      if (viewmodelSelectedIndex != null) {
        // read viewmodel.selectedIndex.getValue()
        viewmodelSelectedIndexGet = (java.lang.Integer) viewmodelSelectedIndex.getValue();
      }
    }
    // Example: when only selectedIndex changed, dirtyFlags is 0x1, so this block and the 0x4 block
    // are skipped and only the spinner position below is reapplied.
    if ((dirtyFlags & 0x6L) != 0) {

      this.firstButton.setOnClickListener(viewmodel);
      this.secondButton.setOnClickListener(viewmodel);
      MaterialSpinner.setItemsValue(this.spinner, viewmodelMarkerLabels);
      this.spinner.addItemSelectedListener(viewmodel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      MaterialSpinner.setSelectedPositionValue(this.spinner, viewmodelSelectedIndexGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on a full refresh, not on every view model swap.
      MaterialSpinner.addAttrChangeListener(this.spinner, this.selectedItemListener);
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
      setViewmodel((MapViewModel) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(MapViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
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
