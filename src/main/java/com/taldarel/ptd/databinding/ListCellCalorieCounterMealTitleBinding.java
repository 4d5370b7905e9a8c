/*
 * View binding for the meal title row: inflate builds the layout view, and bind resolves its icon,
 * second image and title label by id into a holder rooted at a ConstraintLayout. A missing child
 * stops bind at the first failed lookup and raises a NullPointerException that names that view's
 * resource.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellCalorieCounterMealTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final TextView titleLabel;

  private ListCellCalorieCounterMealTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView imageView45, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView45 = imageView45;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCalorieCounterMealTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCalorieCounterMealTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the returned view is its root; when attachToParent is true
    // it is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.list_cell_calorie_counter_meal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCalorieCounterMealTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception below can name the child that was absent.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, R.id.imageView45);
      if (imageView45 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.title_label);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListCellCalorieCounterMealTitleBinding((ConstraintLayout) rootView, icon,
          imageView45, titleLabel);
    }
    // Reached only after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
