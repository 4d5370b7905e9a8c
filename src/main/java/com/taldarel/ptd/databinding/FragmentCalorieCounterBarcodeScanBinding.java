/*
 * Declares the binding type for the calorie counter barcode scan screen. It holds final references
 * to the camera preview, the barcode overlay, a processing overlay, the toolbar and app bar, an
 * image, a linear layout and a text view, plus a CalorieCounterEntryFormViewModel variable. The
 * concrete subclass supplies setViewModel and decides how model values reach the views. Callers
 * create instances through the inflate and bind methods, all of which pass the same layout
 * resource to the data binding library.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.barcode.BarcodeOverlay;
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;
import taldarel.shared.ui.ProcessingOverlay;

public abstract class FragmentCalorieCounterBarcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BarcodeOverlay barcodeOverlay;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProcessingOverlay processingOverlay;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Model set through setViewModel; null until then, and it may be set back to null.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * Receives the views located by the subclass; the fields are assigned once here.
   */
  protected FragmentCalorieCounterBarcodeScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BarcodeOverlay barcodeOverlay,
      ImageView imageView49, LinearLayout linearLayout18, PreviewView previewView,
      ProcessingOverlay processingOverlay, TextView textView45, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barcodeOverlay = barcodeOverlay;
    this.imageView49 = imageView49;
    this.linearLayout18 = linearLayout18;
    this.previewView = previewView;
    this.processingOverlay = processingOverlay;
    this.textView45 = textView45;
    this.toolbar = toolbar;
  }

  /**
   * The subclass marks the model dirty and requests a rebind, which then re-reads
   * displayBarcodeProcessing from the new model.
   */
  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterBarcodeScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through the library with this layout id, which decides which concrete
    // binding is created.
    return ViewDataBinding.<FragmentCalorieCounterBarcodeScanBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_barcode_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterBarcodeScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalorieCounterBarcodeScanBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_barcode_scan, null, false, component);
  }

  @NonNull
  public static FragmentCalorieCounterBarcodeScanBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBarcodeScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (FragmentCalorieCounterBarcodeScanBinding)bind(component, view, R.layout.fragment_calorie_counter_barcode_scan);
  }
}
