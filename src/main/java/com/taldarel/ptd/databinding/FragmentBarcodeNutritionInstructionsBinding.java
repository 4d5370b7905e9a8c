/*
 * Declares the data-binding contract for the barcode nutrition instructions screen: the app bar,
 * back image, manual and take-photo buttons, a shimmer layout named processing, two text views and
 * the toolbar, plus a bindable CustomFoodViewModel. Every static inflate and bind entry point ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_barcode_nutrition_instructions layout, which return a concrete subclass that implements
 * setViewModel. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones that take it.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

public abstract class FragmentBarcodeNutritionInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button manual;

  @NonNull
  public final ShimmerFrameLayout processing;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns whatever was stored last.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already located and are stored unchanged.
   */
  protected FragmentBarcodeNutritionInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backImage, Button manual,
      ShimmerFrameLayout processing, Button takePhoto, TextView textView50, TextView textView51,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.manual = manual;
    this.processing = processing;
    this.takePhoto = takePhoto;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeNutritionInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the instructions layout and returns its binding; when attachToRoot
    // is true the inflated view is added to root.
    return ViewDataBinding.<FragmentBarcodeNutritionInstructionsBinding>inflateInternal(inflater, R.layout.fragment_barcode_nutrition_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeNutritionInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached until the caller adds it.
    return ViewDataBinding.<FragmentBarcodeNutritionInstructionsBinding>inflateInternal(inflater, R.layout.fragment_barcode_nutrition_instructions, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeNutritionInstructionsBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup by layout id returns a plain ViewDataBinding, so it is cast to this type
    // before returning.
    return (FragmentBarcodeNutritionInstructionsBinding)bind(component, view, R.layout.fragment_barcode_nutrition_instructions);
  }
}
