/*
 * Declares the typed view fields and the inflate and bind entry points for the custom food edit
 * layout. A concrete subclass resolves the views and supplies them to the protected constructor,
 * which stores each in a final field once. The view model is written into mViewModel by the
 * subclass's setViewModel and read back through getViewModel. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Every path therefore ends in
 * ViewDataBinding with the fragment_custom_food_item_edit layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentCustomFoodItemEditBinding extends ViewDataBinding {
  @NonNull
  public final Button addEditImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout barcodeNumber;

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
  public final Button editFoodSave;

  @NonNull
  public final TextInputLayout foodName;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final TextInputLayout potassium;

  @NonNull
  public final TextInputLayout protein;

  @NonNull
  public final SavingOverlay savingOverlay;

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
  public final TextView textView50;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout totalFat;

  @Bindable
  protected CustomFoodViewModel mViewModel;

  protected FragmentCustomFoodItemEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addEditImage, AppBarLayout appBarLayout,
      TextInputLayout barcodeNumber, CardView bottomControls, TextInputLayout calories,
      TextInputLayout carbohydrate, TextInputLayout cholesterol, TextInputLayout dietaryFiber,
      Button editFoodSave, TextInputLayout foodName, ImageView imageView50, ImageView imageView51,
      TextInputLayout potassium, TextInputLayout protein, SavingOverlay savingOverlay,
      TextInputLayout servingAmount, TextInputLayout servingUnit, TextInputLayout sodium,
      TextInputLayout sugar, TextView text, TextView textView49, TextView textView50,
      Toolbar toolbar, TextInputLayout totalFat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEditImage = addEditImage;
    this.appBarLayout = appBarLayout;
    this.barcodeNumber = barcodeNumber;
    this.bottomControls = bottomControls;
    this.calories = calories;
    this.carbohydrate = carbohydrate;
    this.cholesterol = cholesterol;
    this.dietaryFiber = dietaryFiber;
    this.editFoodSave = editFoodSave;
    this.foodName = foodName;
    this.imageView50 = imageView50;
    this.imageView51 = imageView51;
    this.potassium = potassium;
    this.protein = protein;
    this.savingOverlay = savingOverlay;
    this.servingAmount = servingAmount;
    this.servingUnit = servingUnit;
    this.sodium = sodium;
    this.sugar = sugar;
    this.text = text;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.toolbar = toolbar;
    this.totalFat = totalFat;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    // Returns whatever setViewModel last stored, with no copy and no fallback.
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomFoodItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, which is null when none has been registered with
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and obtains its binding through the data binding
    // mapper. The explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentCustomFoodItemEditBinding>inflateInternal(inflater, R.layout.fragment_custom_food_item_edit, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCustomFoodItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the three-argument form is not used. It goes straight to the
    // component-taking variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the inflated root gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCustomFoodItemEditBinding>inflateInternal(inflater, R.layout.fragment_custom_food_item_edit, null, false, component);
  }

  @NonNull
  public static FragmentCustomFoodItemEditBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding picks the binding registered for this layout id. The cast
    // narrows that result to this type.
    return (FragmentCustomFoodItemEditBinding)bind(component, view, R.layout.fragment_custom_food_item_edit);
  }
}
