/*
 * Abstract binding for the editable dish cell: the same image and title as the plain dish cell,
 * plus an ImageButton, with all three exposed as public final fields. The static factories either
 * inflate list_cell_calorie_counter_dish_editable through inflateInternal or wrap an existing view
 * through bind. Overloads without a component fall back to DataBindingUtil's default component and
 * call the deprecated forms.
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

public abstract class ListCellCalorieCounterDishEditableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView dishTitle;

  @NonNull
  public final ImageButton editMenu;

  /**
   * The subclass passes the views in this order: image, title, edit button.
   */
  protected ListCellCalorieCounterDishEditableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dishImage, TextView dishTitle, ImageButton editMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dishImage = dishImage;
    this.dishTitle = dishTitle;
    this.editMenu = editMenu;
  }

  @NonNull
  public static ListCellCalorieCounterDishEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ListCellCalorieCounterDishEditableBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish_editable, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellCalorieCounterDishEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree that the caller must attach.
    return ViewDataBinding.<ListCellCalorieCounterDishEditableBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish_editable, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static ListCellCalorieCounterDishEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellCalorieCounterDishEditableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the base class to the binding for this layout, and the result is cast
    // to this type.
    return (ListCellCalorieCounterDishEditableBinding)bind(component, view, R.layout.list_cell_calorie_counter_dish_editable);
  }
}
