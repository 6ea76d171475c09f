/*
 * Holds the timetable screen's views (ad view, controls card, two spinners and the web view) and
 * its TimetableScreen view model. The concrete subclass implements setViewmodel and maps the
 * screen state onto these views.
 */
package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import ru.renrilin.shared.views.MaterialSpinner;
import ru.galnoto.informer.components.views.ExtendedWebView;
import app.timetable.TimetableScreen;

public abstract class FragmentTimetableBaseBinding extends ViewDataBinding {
  /**
   * Public and mutable; it is set through setViewmodel in the subclass and read by its binding
   * pass and inverse listeners.
   */
  public TimetableScreen viewmodel;
  public final AdView adView;
  public final CardView controlsCardView;
  public final MaterialSpinner firstSpinner;
  public final MaterialSpinner secondSpinner;
  public final ExtendedWebView webView;

  public FragmentTimetableBaseBinding(Object _bindingComponent, View root, int _localFieldCount, CardView adCard, AdView adView, CardView controlsCardView, MaterialSpinner firstSpinner, MaterialSpinner secondSpinner, ExtendedWebView webView) {
    super(_bindingComponent, root, _localFieldCount);
    this.adView = adView;
    this.controlsCardView = controlsCardView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.webView = webView;
  }

  public abstract void setViewmodel(TimetableScreen value);
}
