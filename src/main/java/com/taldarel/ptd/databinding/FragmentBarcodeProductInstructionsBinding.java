/*
 * Declares the binding type for the barcode product instructions screen. It holds final references
 * to the layout's views and the CustomFoodViewModel variable, while the concrete subclass supplies
 * setViewModel and the update logic. Callers get an instance either by inflating the layout or by
 * binding a root view that was already inflated. Every path ends in the data binding library,
 * which builds the instance and hands the views to the protected constructor, so the view fields
 * are set once and never reassigned.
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

public abstract class FragmentBarcodeProductInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView frontImage;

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
   * Current view model, null until setViewModel runs; marked bindable so the subclass can report
   * changes to it through notifyPropertyChanged.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * Called only from the subclass, which passes the views it found in the inflated hierarchy and
   * the number of observable fields it watches; each view is stored as given.
   */
  protected FragmentBarcodeProductInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView frontImage, Button manual,
      ShimmerFrameLayout processing, Button takePhoto, TextView textView50, TextView textView51,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frontImage = frontImage;
    this.manual = manual;
    this.processing = processing;
    this.takePhoto = takePhoto;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that fills in the default binding component; attachToRoot has the usual
   * LayoutInflater meaning and adds the new hierarchy to root when true.
   */
  @NonNull
  public static FragmentBarcodeProductInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and lets the library create the binding class that
    // matches it.
    return ViewDataBinding.<FragmentBarcodeProductInstructionsBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeProductInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new hierarchy is not attached, and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeProductInstructionsBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_instructions, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating new views.
   */
  @NonNull
  public static FragmentBarcodeProductInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, because the library picks the
    // binding class by the layout id.
    return (FragmentBarcodeProductInstructionsBinding)bind(component, view, R.layout.fragment_barcode_product_instructions);
  }
}
