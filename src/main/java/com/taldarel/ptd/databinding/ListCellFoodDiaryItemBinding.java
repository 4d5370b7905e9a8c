/*
 * Abstract data-binding holder for a food diary item cell with a delete button and amount, image,
 * serving, title and label views. The inflate overloads route to ViewDataBinding.inflateInternal
 * with list_cell_food_diary_item. The bind overloads route to ViewDataBinding.bind. Overloads
 * without a component pass DataBindingUtil's default. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public abstract class ListCellFoodDiaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView foodItemAmount;

  @NonNull
  public final ImageView foodItemImage;

  @NonNull
  public final TextView foodItemServing;

  @NonNull
  public final TextView foodItemTitle;

  @NonNull
  public final TextView myFoodLabel;

  /**
   * Subclasses must pass the views in this exact order; four of them are TextViews, so swapping
   * two would compile but wire the wrong fields.
   */
  protected ListCellFoodDiaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton delete, TextView foodItemAmount, ImageView foodItemImage,
      TextView foodItemServing, TextView foodItemTitle, TextView myFoodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.foodItemAmount = foodItemAmount;
    this.foodItemImage = foodItemImage;
    this.foodItemServing = foodItemServing;
    this.foodItemTitle = foodItemTitle;
    this.myFoodLabel = myFoodLabel;
  }

  @NonNull
  public static ListCellFoodDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellFoodDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the cell is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListCellFoodDiaryItemBinding>inflateInternal(inflater, R.layout.list_cell_food_diary_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellFoodDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellFoodDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell gets no layout parameters from a container.
    return ViewDataBinding.<ListCellFoodDiaryItemBinding>inflateInternal(inflater, R.layout.list_cell_food_diary_item, null, false, component);
  }

  public static ListCellFoodDiaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellFoodDiaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from list_cell_food_diary_item; the root's tag is
    // what lets bind choose the binding class.
    return (ListCellFoodDiaryItemBinding)bind(component, view, R.layout.list_cell_food_diary_item);
  }
}
