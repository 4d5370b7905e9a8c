/*
 * Holds the views of one list item whose CardView root contains a menu ImageView and two
 * TextViews. Both inflate overloads create the layout and pass its root to bind. bind keeps the
 * root card as listCellWorkoutListItem, then checks the icon, the exercises text and the title in
 * that order. It throws NullPointerException with the resource name of the first id that has no
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellProgramListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, exposed as a field so callers can treat the card like
   * any other bound view.
   */
  @NonNull
  public final CardView listCellWorkoutListItem;

  @NonNull
  public final ImageView listMenuIcon;

  @NonNull
  public final TextView workoutItemExercises;

  @NonNull
  public final TextView workoutItemTitle;

  private ListCellProgramListItemBinding(@NonNull CardView rootView,
      @NonNull CardView listCellWorkoutListItem, @NonNull ImageView listMenuIcon,
      @NonNull TextView workoutItemExercises, @NonNull TextView workoutItemTitle) {
    this.rootView = rootView;
    this.listCellWorkoutListItem = listCellWorkoutListItem;
    this.listMenuIcon = listMenuIcon;
    this.workoutItemExercises = workoutItemExercises;
    this.workoutItemTitle = workoutItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellProgramListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellProgramListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.list_cell_program_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellProgramListItemBinding bind(@NonNull View rootView) {
    // The root is cast up front; a layout whose root is not a CardView throws ClassCastException
    // here before any child is checked.
    CardView listCellWorkoutListItem = (CardView) rootView;

    int id;
    // The labeled block lets every failed lookup share one exit that turns the current id into an
    // error message.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.list_menu_icon;
      ImageView listMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_item_exercises;
      TextView workoutItemExercises = ViewBindings.findChildViewById(rootView, id);
      if (workoutItemExercises == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_item_title;
      TextView workoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutItemTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return views, so every argument is non-null.
      return new ListCellProgramListItemBinding((CardView) rootView, listCellWorkoutListItem,
          listMenuIcon, workoutItemExercises, workoutItemTitle);
    }
    // For an id missing from these resources, getResourceName throws Resources.NotFoundException
    // instead of producing a message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
