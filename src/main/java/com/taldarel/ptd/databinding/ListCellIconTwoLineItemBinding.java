/*
 * Holds typed references to the views of the list_cell_icon_two_line_item layout, whose root is a
 * CardView. The names suggest workout items, but the fields are just an icon, a layout holding it,
 * and two text views. Inflating delegates to bind. bind casts the root first and then resolves
 * four child IDs in order. It returns the holder or throws with the name of the first missing ID.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellIconTwoLineItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, since bind passes the cast root for both fields.
   */
  @NonNull
  public final CardView listCellWorkoutListItem;

  @NonNull
  public final ImageView listMenuIcon;

  @NonNull
  public final TextView workoutItemExercises;

  @NonNull
  public final TextView workoutItemTitle;

  @NonNull
  public final ConstraintLayout workoutListItemIcon;

  private ListCellIconTwoLineItemBinding(@NonNull CardView rootView,
      @NonNull CardView listCellWorkoutListItem, @NonNull ImageView listMenuIcon,
      @NonNull TextView workoutItemExercises, @NonNull TextView workoutItemTitle,
      @NonNull ConstraintLayout workoutListItemIcon) {
    this.rootView = rootView;
    this.listCellWorkoutListItem = listCellWorkoutListItem;
    this.listMenuIcon = listMenuIcon;
    this.workoutItemExercises = workoutItemExercises;
    this.workoutItemTitle = workoutItemTitle;
    this.workoutListItemIcon = workoutListItemIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellIconTwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellIconTwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the parent's layout parameters without attaching the view, and the
    // check below adds it only when asked. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.list_cell_icon_two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellIconTwoLineItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, in order list_menu_icon, workout_item_exercises,
    // workout_item_title, workout_list_item_icon, so the message reports the first that fails.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, whatever children it has.
      CardView listCellWorkoutListItem = (CardView) rootView;

      id = R.id.list_menu_icon;
      ImageView listMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuIcon == null) {
        break missingId;
      }

      id = R.id.workout_item_exercises;
      TextView workoutItemExercises = ViewBindings.findChildViewById(rootView, id);
      if (workoutItemExercises == null) {
        break missingId;
      }

      id = R.id.workout_item_title;
      TextView workoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutItemTitle == null) {
        break missingId;
      }

      id = R.id.workout_list_item_icon;
      ConstraintLayout workoutListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutListItemIcon == null) {
        break missingId;
      }

      return new ListCellIconTwoLineItemBinding((CardView) rootView, listCellWorkoutListItem,
          listMenuIcon, workoutItemExercises, workoutItemTitle, workoutListItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
