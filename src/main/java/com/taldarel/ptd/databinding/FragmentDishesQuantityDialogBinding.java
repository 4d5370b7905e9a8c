/*
 * Declares the typed view handles and the view-model slot for the dish-quantity dialog, which is
 * bound to a CalorieCounterEntryFormViewModel, together with its static factories. The inflate
 * overloads create the view tree from R.layout.fragment_dishes_quantity_dialog through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. When no component
 * is given, the default from DataBindingUtil is used. setViewModel is abstract, so storing the
 * model and scheduling the rebind are left to the subclass.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentDishesQuantityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView dishName;

  @NonNull
  public final RecyclerView foodItems;

  @NonNull
  public final TextView itemCals;

  @NonNull
  public final TextInputLayout itemGrams;

  @NonNull
  public final Button itemSubmit;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextInputEditText servingQuantity;

  @NonNull
  public final TextView textView44;

  /**
   * Null until setViewModel runs, so any code reading it through getViewModel has to handle null.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * The references are assigned exactly as given, with no lookup or null check here;
   * _localFieldCount tells the base class how many LiveData slots to keep.
   */
  protected FragmentDishesQuantityDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton close, ImageView dishImage, TextView dishName,
      RecyclerView foodItems, TextView itemCals, TextInputLayout itemGrams, Button itemSubmit,
      SavingOverlay savingOverlay, TextInputEditText servingQuantity, TextView textView44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dishImage = dishImage;
    this.dishName = dishName;
    this.foodItems = foodItems;
    this.itemCals = itemCals;
    this.itemGrams = itemGrams;
    this.itemSubmit = itemSubmit;
    this.savingOverlay = savingOverlay;
    this.servingQuantity = servingQuantity;
    this.textView44 = textView44;
  }

  /**
   * Implementations accept null and defer the view update to a scheduled rebind.
   */
  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDishesQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers do not have to supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which binding the library builds; with attachToParent false the returned
    // root is not added to parent.
    return ViewDataBinding.<FragmentDishesQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_dishes_quantity_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDishesQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container to resolve the root's layout parameters.
    return ViewDataBinding.<FragmentDishesQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_dishes_quantity_dialog, null, false, component);
  }

  public static FragmentDishesQuantityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDishesQuantityDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of a fragment_dishes_quantity_dialog layout.
    return (FragmentDishesQuantityDialogBinding)bind(component, view, R.layout.fragment_dishes_quantity_dialog);
  }
}
