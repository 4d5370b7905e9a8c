/*
 * Holds typed references to the views of the add-comment food diary layout and the view model
 * bound to it, and offers static factories that inflate that layout or bind it to a view that
 * already exists. A subclass finds the views and passes them to the constructor, which only stores
 * them. That subclass also implements setViewModel, so it can mark its bindings as needing a
 * refresh. The overloads that take no component fetch the default binding component and pass it to
 * the overloads that do, which hand the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentFoodDiaryAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout commentDescription;

  @NonNull
  public final RecyclerView foodDiaryDrinksTotals;

  @NonNull
  public final TextView foodDiaryMealSummary;

  @NonNull
  public final ImageView foodDiaryMealThumbnail;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trainerThumb;

  /**
   * The view model set through setViewModel. It stays null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected FoodDiaryAddCommentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * annotated non-null because each field below is stored from them unchanged.
   */
  protected FragmentFoodDiaryAddCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextInputLayout commentDescription,
      RecyclerView foodDiaryDrinksTotals, TextView foodDiaryMealSummary,
      ImageView foodDiaryMealThumbnail, ImageView imageView43, SavingOverlay savingOverlay,
      Button send, Toolbar toolbar, ImageView trainerThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.commentDescription = commentDescription;
    this.foodDiaryDrinksTotals = foodDiaryDrinksTotals;
    this.foodDiaryMealSummary = foodDiaryMealSummary;
    this.foodDiaryMealThumbnail = foodDiaryMealThumbnail;
    this.imageView43 = imageView43;
    this.savingOverlay = savingOverlay;
    this.send = send;
    this.toolbar = toolbar;
    this.trainerThumb = trainerThumb;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, so that the views
   * pick up its values.
   */
  public abstract void setViewModel(@Nullable FoodDiaryAddCommentViewModel viewModel);

  @Nullable
  public FoodDiaryAddCommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFoodDiaryAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the add-comment layout id through inflateInternal. A null component means no custom
    // binding component is used.
    return ViewDataBinding.<FragmentFoodDiaryAddCommentBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodDiaryAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout parameters are not applied
    // to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodDiaryAddCommentBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated add-comment layout, because the layout id passed on
   * is checked against it.
   */
  public static FragmentFoodDiaryAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodDiaryAddCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentFoodDiaryAddCommentBinding)bind(component, view, R.layout.fragment_food_diary_add_comment);
  }
}
