/*
 * Holds typed references to the views of the add-meal food diary layout and a bindable view model,
 * and offers static factories that inflate that layout or bind it to a view that already exists. A
 * subclass finds the views and passes them to the constructor, which only stores them. That
 * subclass also implements setViewModel. The overloads that take no component fetch the default
 * binding component and pass it to the overloads that do, and those hand the layout id to
 * ViewDataBinding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentFoodDiaryAddMealBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView dashboardScroll;

  @NonNull
  public final Button foodDiaryAddMealSave;

  @NonNull
  public final MaterialButton foodDiaryMealAddPhoto;

  @NonNull
  public final Button foodDiaryMealDelete;

  @NonNull
  public final ImageView foodDiaryMealImage;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final TextInputLayout mealDate;

  @NonNull
  public final TextInputLayout mealDescription;

  @NonNull
  public final TextInputLayout mealType;

  @NonNull
  public final TextInputLayout mealTypeOther;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view model set through setViewModel. It stays null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected FoodDiaryAddMealViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The thirteen views are
   * stored as given and must be non-null, as annotated.
   */
  protected FragmentFoodDiaryAddMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, NestedScrollView dashboardScroll,
      Button foodDiaryAddMealSave, MaterialButton foodDiaryMealAddPhoto, Button foodDiaryMealDelete,
      ImageView foodDiaryMealImage, ImageView imageView43, TextInputLayout mealDate,
      TextInputLayout mealDescription, TextInputLayout mealType, TextInputLayout mealTypeOther,
      SavingOverlay savingOverlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dashboardScroll = dashboardScroll;
    this.foodDiaryAddMealSave = foodDiaryAddMealSave;
    this.foodDiaryMealAddPhoto = foodDiaryMealAddPhoto;
    this.foodDiaryMealDelete = foodDiaryMealDelete;
    this.foodDiaryMealImage = foodDiaryMealImage;
    this.imageView43 = imageView43;
    this.mealDate = mealDate;
    this.mealDescription = mealDescription;
    this.mealType = mealType;
    this.mealTypeOther = mealTypeOther;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, so that the views
   * pick up its values.
   */
  public abstract void setViewModel(@Nullable FoodDiaryAddMealViewModel viewModel);

  /**
   * Returns null before setViewModel is called, or after it is called with null.
   */
  @Nullable
  public FoodDiaryAddMealViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFoodDiaryAddMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the add-meal layout id through inflateInternal. A null component means no custom
    // binding component is used.
    return ViewDataBinding.<FragmentFoodDiaryAddMealBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodDiaryAddMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout parameters are not applied
    // to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodDiaryAddMealBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_meal, null, false, component);
  }

  /**
   * The view must be the root of an inflated add-meal layout, because the layout id passed on is
   * checked against it.
   */
  public static FragmentFoodDiaryAddMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodDiaryAddMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentFoodDiaryAddMealBinding)bind(component, view, R.layout.fragment_food_diary_add_meal);
  }
}
