/*
 * Declares the named views of the product detail form and its nullable CustomFoodViewModel
 * variable. It also provides static inflate and bind entry points that build the concrete binding
 * for fragment_barcode_product_detail_form or attach it to an existing view. The six view fields
 * are set once in the constructor, and a subclass supplies setViewModel.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

/**
 * Holds the views of the barcode product detail form and its CustomFoodViewModel variable.
 */
public abstract class FragmentBarcodeProductDetailFormBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final TextInputLayout productBarcode;

  @NonNull
  public final Button productDetailNext;

  @NonNull
  public final TextInputLayout productName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the model most recently given to setViewModel; it stays null until one is set.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * The subclass passes views it has already looked up from the layout. _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected FragmentBarcodeProductDetailFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView imageView50,
      TextInputLayout productBarcode, Button productDetailNext, TextInputLayout productName,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageView50 = imageView50;
    this.productBarcode = productBarcode;
    this.productDetailNext = productDetailNext;
    this.productName = productName;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeProductDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding component set app-wide through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentBarcodeProductDetailFormBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_detail_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeProductDetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached to any container; the caller adds it.
    return ViewDataBinding.<FragmentBarcodeProductDetailFormBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_detail_form, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeProductDetailFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductDetailFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_barcode_product_detail_form; the cast assumes the
    // binding found for it is of this type.
    return (FragmentBarcodeProductDetailFormBinding)bind(component, view, R.layout.fragment_barcode_product_detail_form);
  }
}
