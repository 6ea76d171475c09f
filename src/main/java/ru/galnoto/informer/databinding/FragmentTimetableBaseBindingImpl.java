/*
 * Binds the timetable screen to a TimetableScreen. Its state LiveData holds a ScreenState whose
 * group lists, selections, refresh flag and HTML page drive two spinners and a web view, while
 * zoom level and screenKey come from the view model itself. Two sources are observed: the LiveData
 * as local field 0 and the ScreenState object as local field 1, and each reported property sets
 * its own bit in mDirtyFlags. executeBindings reads only the properties whose bits are set and
 * updates only the matching views, while three inverse listeners write spinner positions and the
 * web view's refreshing state back into the ScreenState.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;
import app.timetable.TimetableScreen;
import webview.WebViewAttrListener;

import java.util.List;
import java.util.Objects;

import ru.renrilin.shared.views.MaterialSpinner;
import ru.galnoto.informer.R;
import ru.galnoto.informer.components.views.ExtendedWebView;

/**
 * An implementation of FragmentTimetableBaseBinding to support data binding.
 */
public class FragmentTimetableBaseBindingImpl extends FragmentTimetableBaseBinding {

  /**
   * The ad card, ad view and controls card carry no binding tag, so they are found by id and
   * placed in slots 4 to 6.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adCard, 4);
    sViewsWithIds.put(R.id.adView, 5);
    sViewsWithIds.put(R.id.controlsCardView, 6);
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener firstSpinnerListener;
  /**
   * Built in the constructor and attached to its spinner in executeBindings only when bit 0x200 is
   * set.
   */
  public InverseBindingListener secondSpinnerListener;
  public InverseBindingListener webViewListener;
  /**
   * Bits: 0x1 the state LiveData emitted, 0x2 the ScreenState changed as a whole, 0x4 the view
   * model was replaced, 0x8 to 0x100 single ScreenState properties as mapped in onChangeMState,
   * and 0x200 a full refresh. The mask 0x3ff covers them all, and the field is guarded by this.
   */
  public long mDirtyFlags = -1L;

  public FragmentTimetableBaseBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentTimetableBaseBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: the state LiveData and the ScreenState it holds.
    super(bindingComponent, root, 2,
        (CardView) bindings[4], (AdView) bindings[5],
        (CardView) bindings[6], (MaterialSpinner) bindings[2],
        (MaterialSpinner) bindings[3], (ExtendedWebView) bindings[1]);
    // Copies the first spinner's position into the current ScreenState's selected group id;
    // nothing happens while the view model, its state LiveData or that LiveData's value is null.
    // The ScreenState is changed in place, and the LiveData is not given a new value.
    this.firstSpinnerListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewmodel.state.selectedGroupId
        java.lang.Integer selectedPosition = MaterialSpinner.getSelectedPosition(firstSpinner);
        // localize variables for thread safety
        // viewmodel
        TimetableScreen viewmodel = FragmentTimetableBaseBindingImpl.this.viewmodel;
        // viewmodel.state != null
        boolean viewmodelStateJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.state
        LiveData viewmodelState = null;
        // viewmodel.state.getValue()
        TimetableScreen.ScreenState viewmodelStateSet = null;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

          viewmodelState = viewmodel.state;

          viewmodelStateJavaLangObjectNull = (viewmodelState) != (null);
          if (viewmodelStateJavaLangObjectNull) {

            viewmodelStateSet = ((TimetableScreen.ScreenState) viewmodelState.getValue());

            if (viewmodelStateSet != null) {
              viewmodelStateSet.setSelectedGroupId(selectedPosition);
            }
          }
        }
      }
    };
    // Follows the same path as the first spinner listener, but writes the second spinner's
    // position as the selected sub group id.
    this.secondSpinnerListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewmodel.state.selectedSubGroupId
        java.lang.Integer selectedPosition = MaterialSpinner.getSelectedPosition(secondSpinner);
        // localize variables for thread safety
        // viewmodel
        TimetableScreen viewmodel = FragmentTimetableBaseBindingImpl.this.viewmodel;
        // viewmodel.state != null
        boolean viewmodelStateJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.state
        LiveData viewmodelState = null;
        // viewmodel.state.getValue()
        TimetableScreen.ScreenState viewmodelStateSet = null;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

          viewmodelState = viewmodel.state;

          viewmodelStateJavaLangObjectNull = (viewmodelState) != (null);
          if (viewmodelStateJavaLangObjectNull) {

            viewmodelStateSet = ((TimetableScreen.ScreenState) viewmodelState.getValue());

            if (viewmodelStateSet != null) {
              int intValue = selectedPosition;
              viewmodelStateSet.setSelectedSubGroupId(
                  intValue);
            }
          }
        }
      }
    };
    // Reflects the swipe refresh state back through ScreenState.setWebViewRefreshing, with the
    // same null guards as the spinner listeners.
    this.webViewListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewmodel.state.webViewRefreshing
        ExtendedWebView webView = FragmentTimetableBaseBindingImpl.this.webView;
        Intrinsics.checkNotNullParameter(webView, "view");
        SwipeRefreshLayout swipeRefreshLayout = webView.getSwipeRefresh();
        // A web view without a swipe refresh layout counts as not refreshing.
        java.lang.Boolean refreshing = swipeRefreshLayout == null ? false : swipeRefreshLayout.isRefreshing();
        // localize variables for thread safety
        // viewmodel.state != null
        boolean viewmodelStateJavaLangObjectNull = false;
        // viewmodel
        TimetableScreen viewmodel = FragmentTimetableBaseBindingImpl.this.viewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.state
        LiveData viewmodelState = null;
        // viewmodel.state.getValue()
        TimetableScreen.ScreenState viewmodelStateSet = null;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

          viewmodelState = viewmodel.state;

          viewmodelStateJavaLangObjectNull = (viewmodelState) != (null);
          if (viewmodelStateJavaLangObjectNull) {

            viewmodelStateSet = ((TimetableScreen.ScreenState) viewmodelState.getValue());

            if (viewmodelStateSet != null) {
              viewmodelStateSet.setWebViewRefreshing(refreshing);
            }
          }
        }
      }
    };
    ((LinearLayout) bindings[0]).setTag(null);
    this.firstSpinner.setTag(null);
    this.secondSpinner.setTag(null);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {
      // Start with the full-refresh bit so the first pass attaches all listeners and reads every
      // property.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  // Field id: state
  private static final int stateIndex = 0;
  // Field id: mState
  private static final int mStateIndex = 1;

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int
      fieldId) {
    // Local field 0 is the LiveData registered by updateLiveDataRegistration, and field 1 is the
    // ScreenState registered by updateRegistration in executeBindings.
    switch (localFieldId) {
      case stateIndex:
        return onChangeState((LiveData) object, fieldId);
      case mStateIndex:
        return onChangeMState((TimetableScreen.ScreenState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeState(
      final LiveData state, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeMState(
      final TimetableScreen.ScreenState mState, final int fieldId) {
    // Field id 0 means the whole ScreenState changed and sets 0x2, which every property mask
    // includes. Each other known id sets one narrower bit, and unknown ids are reported as
    // unhandled.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // refreshing state
      case 8: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      // page content
      case 7: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      // first spinner items
      case 2: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      // first spinner selection
      case 3: {
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      // second spinner items
      case 5: {
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      // second spinner selection
      case 4: {
        synchronized (this) {
          mDirtyFlags |= 0x100L;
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
    TimetableScreen viewmodel = this.viewmodel;
    boolean stateWebViewRefreshing;
    int stateSelectedGroupId;
    int stateSelectedSubGroupId;
    List stateSubGroupsItems;
    int viewmodelZoomLevel;
    String stateWebViewPage;
    String viewmodelScreenKey;
    List stateGroupsItems;

    // True whenever anything is pending, since 0x3ff covers every bit; the else branch only sets
    // defaults for an empty pass.
    if ((dirtyFlags & 0x3ffL) != 0) {
      // viewmodel.state
      LiveData viewmodelState;
      if (viewmodel != null) {
        viewmodelState = viewmodel.state;
      } else {
        viewmodelState = null;
      }
      updateLiveDataRegistration(0, viewmodelState);

      // viewmodel.state.getValue()
      TimetableScreen.ScreenState state;
      if (viewmodelState != null) {
        state = (TimetableScreen.ScreenState) viewmodelState.getValue();
      } else {
        state = null;
      }
      // Observes the ScreenState itself as local field 1, following whichever object the LiveData
      // currently holds; it is null when there is none.
      updateRegistration(1, state);

      // Each property is read only when its own bit or one of the broad bits (0x1, 0x2, 0x4,
      // 0x200) is set; otherwise it keeps a null, false or zero default. Those defaults never
      // reach a view, because each view update below uses the same mask as its read.
      if ((dirtyFlags & 0x227L) != 0 && state != null) {
        stateGroupsItems = (List) state.getGroupsItems();
      } else {
        stateGroupsItems = null;
      }
      // Example: when ScreenState reports field 8, dirtyFlags is 0x8. Since 0x20f includes 0x8,
      // the refreshing flag is read here, while every other mask misses 0x8, so only the
      // setRefreshing block below runs.
      stateWebViewRefreshing = (dirtyFlags & 0x20fL) != 0 && state != null
          ? state.getWebViewRefreshing()
          : false;
      stateSelectedGroupId = (dirtyFlags & 0x247L) != 0 && state != null
          ? state.getSelectedGroupId()
          : 0;
      stateSelectedSubGroupId = (dirtyFlags & 0x307L) != 0 && state != null ? state.getSelectedSubGroupId() : 0;
      stateSubGroupsItems = (dirtyFlags & 0x287L) != 0 && state != null ? state.getSubGroupsItems() : null;
      if ((dirtyFlags & 0x217L) != 0 && state != null) {
        stateWebViewPage = (String) state.getWebViewPage();
      } else {
        stateWebViewPage = null;
      }
      // Zoom level and screenKey belong to the view model, not the state, so only a view model
      // swap or a full refresh rereads them.
      if ((dirtyFlags & 0x204L) != 0 && viewmodel != null) {
        viewmodelZoomLevel = viewmodel.getZoomLevel();
        viewmodelScreenKey = viewmodel.screenKey;
      } else {
        viewmodelZoomLevel = 0;
        viewmodelScreenKey = null;
      }
    } else {
      viewmodelScreenKey = null;
      stateWebViewPage = null;
      stateWebViewRefreshing = false;
      stateSelectedGroupId = 0;
      stateSelectedSubGroupId = 0;
      stateSubGroupsItems = null;
      stateGroupsItems = null;
      viewmodelZoomLevel = 0;
    }
    if ((dirtyFlags & 0x227L) != 0) {

      MaterialSpinner.setItemsValue(this.firstSpinner, stateGroupsItems);
    }
    if ((dirtyFlags & 0x247L) != 0) {

      MaterialSpinner.setSelectedPositionValue(this.firstSpinner, stateSelectedGroupId);
    }
    // Inverse listeners are attached on a full refresh; the web view's listener is wrapped in a
    // WebViewAttrListener and added to the web view's listeners list.
    if ((dirtyFlags & 0x200L) != 0) {

      MaterialSpinner.addAttrChangeListener(this.firstSpinner, this.firstSpinnerListener);
      MaterialSpinner.addAttrChangeListener(this.secondSpinner, this.secondSpinnerListener);
      ExtendedWebView webView = this.webView;
      InverseBindingListener attrChange = webViewListener;
      Intrinsics.checkNotNullParameter(webView, "view");
      Intrinsics.checkNotNullParameter(attrChange, "attrChange");
      WebViewAttrListener attrListener = new WebViewAttrListener(attrChange);
      webView.listeners.add(attrListener);
    }
    // On a view model swap or a full refresh, the view model becomes the item selected listener of
    // both spinners and a web view listener, and the base URL and zoom come from screenKey and
    // getZoomLevel.
    if ((dirtyFlags & 0x204L) != 0) {

      this.firstSpinner.addItemSelectedListener(viewmodel);
      this.secondSpinner.addItemSelectedListener(viewmodel);
      this.webView.setBaseUrl(viewmodelScreenKey);
      this.webView.setZoomLevel(viewmodelZoomLevel);
      ExtendedWebView webView = this.webView;
      Objects.requireNonNull(webView);
      if (viewmodel != null) {
        webView.listeners.add(viewmodel);
      }
    }
    if ((dirtyFlags & 0x287L) != 0) {

      MaterialSpinner.setItemsValue(this.secondSpinner, stateSubGroupsItems);
    }
    if ((dirtyFlags & 0x307L) != 0) {

      MaterialSpinner.setSelectedPositionValue(this.secondSpinner, stateSelectedSubGroupId);
    }
    if ((dirtyFlags & 0x20fL) != 0) {
      ExtendedWebView webView = this.webView;
      Boolean refreshing = stateWebViewRefreshing;
      Intrinsics.checkNotNullParameter(webView, "view");
      webView.setRefreshing(refreshing == null ? false : refreshing.booleanValue());
    }
    if ((dirtyFlags & 0x217L) != 0) {

      // Example: field 7 sets 0x10, which only 0x217 contains, so a page change reloads the HTML
      // without touching the spinners or the refresh state.
      this.webView.setHtmlPage(stateWebViewPage);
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
      setViewmodel((TimetableScreen) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(TimetableScreen Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
      // Marks the view model bit, which every property mask includes, so the next pass rereads the
      // whole state and rewires the view model's listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, but 0x200 is inside every mask, so the next pass redoes
      // everything.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

}
