/*
 * Declares the data-binding contract for the barcode nutrition form: typed view fields for the
 * nutrient inputs, serving amount and unit, image controls, a save button and the toolbar, plus a
 * bindable CustomFoodViewModel. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_barcode_nutrition_form
 * layout, which return a concrete subclass that implements setViewModel. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * The instructions binding in this package binds the same view-model type, so one
 * CustomFoodViewModel instance can be set on both screens.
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
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

public abstract class FragmentBarcodeNutritionFormBinding extends ViewDataBinding {
  @NonNull
  public final Button addEditImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomControls;

  @NonNull
  public final TextInputLayout calories;

  @NonNull
  public final TextInputLayout carbohydrate;

  @NonNull
  public final TextInputLayout cholesterol;

  @NonNull
  public final TextInputLayout dietaryFiber;

  @NonNull
  public final ConstraintLayout frameLayout15;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final TextInputLayout potassium;

  @NonNull
  public final Button productNutritionSave;

  @NonNull
  public final TextInputLayout protein;

  @NonNull
  public final TextInputLayout servingAmount;

  @NonNull
  public final TextInputLayout servingUnit;

  @NonNull
  public final TextInputLayout sodium;

  @NonNull
  public final TextInputLayout sugar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout totalFat;

  /**
   * Written by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns whatever was stored last.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view argument is stored in the field of the same name, in declaration order.
   */
  protected FragmentBarcodeNutritionFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addEditImage, AppBarLayout appBarLayout,
      CardView bottomControls, TextInputLayout calories, TextInputLayout carbohydrate,
      TextInputLayout cholesterol, TextInputLayout dietaryFiber, ConstraintLayout frameLayout15,
      ImageView imageView50, TextInputLayout potassium, Button productNutritionSave,
      TextInputLayout protein, TextInputLayout servingAmount, TextInputLayout servingUnit,
      TextInputLayout sodium, TextInputLayout sugar, TextView text, TextView textView49,
      Toolbar toolbar, TextInputLayout totalFat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEditImage = addEditImage;
    this.appBarLayout = appBarLayout;
    this.bottomControls = bottomControls;
    this.calories = calories;
    this.carbohydrate = carbohydrate;
    this.cholesterol = cholesterol;
    this.dietaryFiber = dietaryFiber;
    this.frameLayout15 = frameLayout15;
    this.imageView50 = imageView50;
    this.potassium = potassium;
    this.productNutritionSave = productNutritionSave;
    this.protein = protein;
    this.servingAmount = servingAmount;
    this.servingUnit = servingUnit;
    this.sodium = sodium;
    this.sugar = sugar;
    this.text = text;
    this.textView49 = textView49;
    this.toolbar = toolbar;
    this.totalFat = totalFat;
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
  public static FragmentBarcodeNutritionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the form layout and returns its binding; when attachToRoot is true
    // the inflated view is added to root.
    return ViewDataBinding.<FragmentBarcodeNutritionFormBinding>inflateInternal(inflater, R.layout.fragment_barcode_nutrition_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeNutritionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentBarcodeNutritionFormBinding>inflateInternal(inflater, R.layout.fragment_barcode_nutrition_form, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeNutritionFormBinding bind(@NonNull View view) {
    // Wraps an already inflated form view with the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNutritionFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup by layout id returns a plain ViewDataBinding, so it is cast to this type
    // before returning.
    return (FragmentBarcodeNutritionFormBinding)bind(component, view, R.layout.fragment_barcode_nutrition_form);
  }
}
