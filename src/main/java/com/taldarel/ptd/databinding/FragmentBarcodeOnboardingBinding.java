/*
 * Declares the binding for the barcode onboarding layout, which holds a next button, a dots
 * indicator, a constraint layout root and a ViewPager2. Callers get an instance through the static
 * inflate or bind factories. Each factory resolves to R.layout.fragment_barcode_onboarding, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent(). The views are
 * passed to the constructor by the generated subclass.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarel.ptd.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class FragmentBarcodeOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button barcodeOnboardingNext;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ConstraintLayout frameLayoutBarcodeOnboarding;

  @NonNull
  public final ViewPager2 pager;

  /**
   * _localFieldCount is the number of observable slots handed to ViewDataBinding; each view
   * arrives already cast by the subclass.
   */
  protected FragmentBarcodeOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button barcodeOnboardingNext, DotsIndicator dotsIndicator,
      ConstraintLayout frameLayoutBarcodeOnboarding, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeOnboardingNext = barcodeOnboardingNext;
    this.dotsIndicator = dotsIndicator;
    this.frameLayoutBarcodeOnboarding = frameLayoutBarcodeOnboarding;
    this.pager = pager;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and uses the default binding
   * component.
   */
  @NonNull
  public static FragmentBarcodeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed onboarding layout and returns the binding created for it.
    return ViewDataBinding.<FragmentBarcodeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_barcode_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null and attachToRoot false, the inflated view is left unattached, so the caller
   * must add it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentBarcodeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_barcode_onboarding, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  @NonNull
  public static FragmentBarcodeOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_barcode_onboarding, since the result is cast
    // to this binding type.
    return (FragmentBarcodeOnboardingBinding)bind(component, view, R.layout.fragment_barcode_onboarding);
  }
}
