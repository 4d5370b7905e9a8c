/*
 * Declares the binding for the barcode product confirmation layout. It exposes the nutrition text
 * views, the edit and add buttons, a SavingOverlay and toolbar parts, together with a bindable
 * CustomFoodViewModel slot. A generated subclass passes every view to the constructor and
 * implements setViewModel. Callers obtain an instance through inflate or bind, and each of these
 * resolves to R.layout.fragment_barcode_product_confirm.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentBarcodeProductConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomControls;

  @NonNull
  public final TextView cholestorol;

  @NonNull
  public final TextView dietryFibre;

  /**
   * divider2 is typed as a plain View, so only the View API is available on it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final Button editNutrition;

  @NonNull
  public final Button editProduct;

  @NonNull
  public final ConstraintLayout frameLayout17;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView potassium;

  @NonNull
  public final Button productAddItem;

  @NonNull
  public final TextView protein;

  /**
   * A custom overlay view from the shared UI package.
   */
  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextView servingCals;

  @NonNull
  public final TextView servingSize;

  @NonNull
  public final TextView sodium;

  @NonNull
  public final TextView sugars;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalCarbs;

  @NonNull
  public final TextView totalFat;

  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * Assigns each view in parameter order; the subclass supplies them from its mapped bindings
   * array, already cast to each type.
   */
  protected FragmentBarcodeProductConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CardView bottomControls,
      TextView cholestorol, TextView dietryFibre, View divider2, Button editNutrition,
      Button editProduct, ConstraintLayout frameLayout17, ImageView imageView50, TextView itemName,
      TextView potassium, Button productAddItem, TextView protein, SavingOverlay savingOverlay,
      TextView servingCals, TextView servingSize, TextView sodium, TextView sugars,
      TextView textView52, Toolbar toolbar, TextView totalCarbs, TextView totalFat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomControls = bottomControls;
    this.cholestorol = cholestorol;
    this.dietryFibre = dietryFibre;
    this.divider2 = divider2;
    this.editNutrition = editNutrition;
    this.editProduct = editProduct;
    this.frameLayout17 = frameLayout17;
    this.imageView50 = imageView50;
    this.itemName = itemName;
    this.potassium = potassium;
    this.productAddItem = productAddItem;
    this.protein = protein;
    this.savingOverlay = savingOverlay;
    this.servingCals = servingCals;
    this.servingSize = servingSize;
    this.sodium = sodium;
    this.sugars = sugars;
    this.textView52 = textView52;
    this.toolbar = toolbar;
    this.totalCarbs = totalCarbs;
    this.totalFat = totalFat;
  }

  /**
   * Abstract so that the subclass, which owns the dirty flags, handles the storing and the
   * rebinding.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and attaches to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed confirmation layout with the given component.
    return ViewDataBinding.<FragmentBarcodeProductConfirmBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes root null and attachToRoot false, so the caller must attach the resulting view to a
    // parent.
    return ViewDataBinding.<FragmentBarcodeProductConfirmBinding>inflateInternal(inflater, R.layout.fragment_barcode_product_confirm, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeProductConfirmBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeProductConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of fragment_barcode_product_confirm.
    return (FragmentBarcodeProductConfirmBinding)bind(component, view, R.layout.fragment_barcode_product_confirm);
  }
}
