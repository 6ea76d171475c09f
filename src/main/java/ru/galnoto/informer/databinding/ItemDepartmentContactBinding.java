/*
 * Base binding for a department contact item, holding the card, divider and two text views plus
 * the LinkItem shown. The subclass implements setViewmodel.
 */
package ru.galnoto.informer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.libraries.LinkItem;

public abstract class ItemDepartmentContactBinding extends ViewDataBinding {
  public final CardView card;
  public final View divider;
  public final TextView firstTextView;
  public final TextView secondTextView;
  /**
   * The item last passed to setViewmodel, read at the next executeBindings.
   */
  public LinkItem viewmodel;

  public ItemDepartmentContactBinding(Object bindingComponent, View root,
      int localFieldCount, CardView card, View divider,
      TextView textView, TextView textView1) {
    super(bindingComponent, root, localFieldCount);
    this.card = card;
    this.divider = divider;
    // The first text argument becomes firstTextView and the second becomes secondTextView.
    this.firstTextView = textView;
    this.secondTextView = textView1;
  }

  public abstract void setViewmodel(LinkItem Viewmodel);
}
