/*
 * Keeps the navigation drawer enabled and unlocked only while the DocsViewModel's hasDocs LiveData
 * holds true. setViewmodel sets bit 0x2, a hasDocs change reported through onFieldChange sets bit
 * 0x1, and both lead to a rebind. executeBindings then takes and clears the bits, reregisters the
 * observer on the current hasDocs and pushes its value to the slider and its DrawerLayout. A
 * missing view model, LiveData or value counts as false, so the drawer starts disabled and locked
 * closed.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import app.content.DocsViewModel;

import kotlin.jvm.internal.Intrinsics;

import ru.renrilin.shared.views.BottomNavigationViewEx;
import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.StateLayout;

public class FragmentTimetablesBindingImpl extends FragmentTimetablesBinding {
  /**
   * Maps the drawer layout to slot 2 and the navigation bar to slot 3; slot 0 becomes the state
   * layout and slot 1 the slider.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.docDrawer, 2);
    sViewsWithIds.put(R.id.navigation, 3);
  }

  public FragmentTimetablesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentTimetablesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 observable slot, used for hasDocs under local field id 0.
    super(bindingComponent, root, 1, (DrawerLayout) bindings[2],
        (MaterialDrawerSliderView) bindings[1], (StateLayout) bindings[0],
        (BottomNavigationViewEx) bindings[3]);
    // Clears the tags that mapBindings used to locate these views.
    this.drawer.setTag(null);
    this.stateLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x4 requests a full rebind, matching the flag mapping below.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean set;
    if (6 == variableId) {
      setViewmodel((DocsViewModel) variable);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setViewmodel(DocsViewModel Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
        // Bit 0x2 records a new view model, which makes the next pass reread hasDocs.
        dirtyFlags |= 2;
    }
    // Tells anything observing this binding that variable 6 changed, then schedules the rebind.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
    /**
     * flag mapping
     *     flag 0 (0x1L): viewmodel.hasDocs
     *     flag 1 (0x2L): viewmodel
     *     flag 2 (0x4L): null
     * flag mapping end
     */

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes the bits and clears the field in one locked step, so a change arriving mid-pass sets
      // fresh bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean resolveBoolean = null;
    DocsViewModel Viewmodel = this.viewmodel;
    LiveData<Boolean> hasDocs = null;
    // Mask 0x7 covers all three bits, so a hasDocs change, a new view model or a full rebind each
    // refresh the drawer.
    if ((dirtyFlags & 0x7L) != 0) {
      // read viewmodel.hasDocs
      if (Viewmodel != null) {
        hasDocs = Viewmodel.hasDocs;
      }
      // Registers slot 0 even when hasDocs is null, which drops the observer left on a previous
      // view model's LiveData.
      updateLiveDataRegistration(0, hasDocs);
      // read viewmodel.hasDocs.getValue()
      if (hasDocs != null) {
        // getValue is null until the LiveData has been given a value; that null is later treated
        // as false.
        resolveBoolean = hasDocs.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      MaterialDrawerSliderView view = drawer;
      // Kotlin's parameter check throws NullPointerException if drawer is null.
      Intrinsics.checkNotNullParameter(view, "view");
      // A null or false value disables the slider; for example, hasDocs holding true enables it.
      view.setEnabled(resolveBoolean != null ? resolveBoolean.booleanValue() : false);
      DrawerLayout layout = view.getDrawerLayout();
      if (layout != null) {
        // The same enabled state is copied to the DrawerLayout hosting the slider, when there is
        // one.
        layout.setEnabled(resolveBoolean != null ? resolveBoolean.booleanValue() : false);
      }

      layout = view.getDrawerLayout();
      if (layout != null) {
        // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED and 1 is LOCK_MODE_LOCKED_CLOSED, so
        // without documents the drawer is held shut.
        layout.setDrawerLockMode((resolveBoolean != null ? resolveBoolean.booleanValue() : false) ? 0 : 1);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the hasDocs LiveData registered in executeBindings, and it is the only
    // field watched.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelHasDocs((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelHasDocs(MutableLiveData ViewmodelHasDocs, int fieldId) {
    // Only fieldId 0 sets bit 0x1; returning true tells the base class to schedule a rebind, and
    // false ignores the change.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1;
        }
      return true;
    }
    return false;
  }
}
