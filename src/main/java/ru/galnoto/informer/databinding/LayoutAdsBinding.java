package ru.galnoto.informer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Views of layout_ads, the banner inflated from a ViewStub: its ad view.
 */
public abstract class LayoutAdsBinding extends ViewDataBinding {
    public final AdView adView;

    public LayoutAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }
}
