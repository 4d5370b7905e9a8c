/*
 * Abstract binding for the add-food-items layout. It holds ten views the layout exposes for direct
 * access plus the bindable view model, and its static inflate and bind entry points all resolve to
 * this layout's resource.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel;

public abstract class FragmentDishesAddFoodItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton barcode;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final Button cancelSearch;

  @NonNull
  public final RecyclerView foodItems;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final LinearLayout noEntries;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout searchCard;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Read through getViewModel. The subclass's setViewModel stores the new value here and requests
   * a rebind.
   */
  @Bindable
  protected CalorieCounterDishesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass uses. Each view
   * argument is stored unchanged in its final field.
   */
  protected FragmentDishesAddFoodItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton barcode, ImageButton cancel, Button cancelSearch,
      RecyclerView foodItems, ImageView imageView34, ImageView imageView40, LinearLayout noEntries,
      LinearLayout search, LinearLayout searchCard, TextInputEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.cancel = cancel;
    this.cancelSearch = cancelSearch;
    this.foodItems = foodItems;
    this.imageView34 = imageView34;
    this.imageView40 = imageView40;
    this.noEntries = noEntries;
    this.search = search;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable CalorieCounterDishesViewModel viewModel);

  @Nullable
  public CalorieCounterDishesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDishesAddFoodItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesAddFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view unattached, so the caller
    // adds it itself.
    return ViewDataBinding.<FragmentDishesAddFoodItemsBinding>inflateInternal(inflater, R.layout.fragment_dishes_add_food_items, null, false, component);
  }

  @NonNull
  public static FragmentDishesAddFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesAddFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDishesAddFoodItemsBinding>inflateInternal(inflater, R.layout.fragment_dishes_add_food_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDishesAddFoodItemsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesAddFoodItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding returned for this layout is cast to this abstract type.
    return (FragmentDishesAddFoodItemsBinding)bind(component, view, R.layout.fragment_dishes_add_food_items);
  }
}
