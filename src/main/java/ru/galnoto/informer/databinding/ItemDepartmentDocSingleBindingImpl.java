/*
 * Shows a DepartmentDocData as a row with an icon and a title. setViewmodel stores the data, sets
 * bit 0x1 and requests a rebind. executeBindings then sets the title from getName and treats
 * getPosition as a drawable resource id, loading that drawable into the icon through Glide. A null
 * model gives a null title and id 0, and id 0 leaves the current icon in place. Bit 0x2 marks a
 * full rebind.
 */
package ru.galnoto.informer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import app.libraries.DepartmentDocData;

import ru.galnoto.informer.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDepartmentDocSingleBindingImpl extends ItemDepartmentDocSingleBinding {
  public long dirtyFlags = -1L;

  public ItemDepartmentDocSingleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // No id map is needed, because all three views occupy the slots mapBindings fills directly.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemDepartmentDocSingleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes the icon, slot 2 the title, and slot 0 is the row's LinearLayout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 marks the initial full bind.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean set;
    if (6 == variableId) {
      setViewmodel((DepartmentDocData) variable);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setViewmodel(DepartmentDocData Viewmodel) {
    this.viewmodel = Viewmodel;
    synchronized (this) {
        // Bit 0x1 records new row data.
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
    /**
     * flag mapping
     *     flag 0 (0x1L): viewmodel
     *     flag 1 (0x2L): null
     * flag mapping end
     */

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are taken and cleared under the lock before any view is touched.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewmodelName = null;
    // Defaults to 0 so that a pass without data skips the icon load.
    int viewmodelPosition = 0;
    DepartmentDocData Viewmodel = this.viewmodel;
    // Name and position are read only when data exists; otherwise the title becomes null.
    if ((dirtyFlags & 0x3L) != 0 && Viewmodel != null) {
      // read viewmodel.name
      viewmodelName = Viewmodel.getName();
      // read viewmodel.position
      viewmodelPosition = Viewmodel.getPosition();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageView view = this.icon;
      // getPosition's value is used as the icon resource id; for example, 0 skips the load and any
      // other value is resolved as a drawable.
      Integer iconRes = viewmodelPosition;
      // Kotlin's parameter check throws NullPointerException if the icon view is null.
      Intrinsics.checkNotNullParameter(view, "view");
      // a zero resource id leaves the image untouched
      if (iconRes != null && iconRes.intValue() != 0) {
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        RequestManager requests = Glide.with(view);
        // The id is resolved against the view's own context, so themed drawables follow that
        // context.
        Drawable drawable = AppCompatResources.getDrawable(view.getContext(), iconRes);
        // into(view) replaces the image the view showed before, for example one left over from a
        // previous use of the same row.
        requests.asDrawable().load(drawable).into(view);
      }
      // The title is set on every dirty pass, whether or not the icon was loaded.
      TextViewBindingAdapter.setText(this.titleView, viewmodelName);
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here triggers a rebind.
    return false;
  }
}
