/*
 * Binds the workout completion card layout to typed fields for its check-in button, progress bar,
 * type and completion icons, completion title, exit button and two more views. Either inflate
 * method builds the layout and passes the root to bind. bind checks eight children by id in a
 * fixed order, takes the ConstraintLayout root as linearLayout13, and throws a
 * NullPointerException naming the first missing id. A returned binding therefore has all nine
 * public fields non-null, with linearLayout13 being the root itself.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellWorkoutCompletionCardItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; also stored in linearLayout13.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton checkinBtn;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Filled from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final ProgressBar progressCheckin;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final Button workoutCompleteExit;

  @NonNull
  public final ImageView workoutCompleteIcon;

  @NonNull
  public final TextView workoutCompleteTitle;

  /**
   * Called only by bind once every lookup has succeeded.
   */
  private ListCellWorkoutCompletionCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton checkinBtn, @NonNull LinearLayout linearLayout11,
      @NonNull ConstraintLayout linearLayout13, @NonNull ProgressBar progressCheckin,
      @NonNull TextView textView23, @NonNull ImageView typeIcon,
      @NonNull Button workoutCompleteExit, @NonNull ImageView workoutCompleteIcon,
      @NonNull TextView workoutCompleteTitle) {
    this.rootView = rootView;
    this.checkinBtn = checkinBtn;
    this.linearLayout11 = linearLayout11;
    this.linearLayout13 = linearLayout13;
    this.progressCheckin = progressCheckin;
    this.textView23 = textView23;
    this.typeIcon = typeIcon;
    this.workoutCompleteExit = workoutCompleteExit;
    this.workoutCompleteIcon = workoutCompleteIcon;
    this.workoutCompleteTitle = workoutCompleteTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellWorkoutCompletionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellWorkoutCompletionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.list_cell_workout_completion_card_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellWorkoutCompletionCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming that child; if checkin_btn and textView23 were
    // both absent, only checkin_btn would be reported.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.checkin_btn;
      ImageButton checkinBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException and
      // progressCheckin and the later children are not checked.
      ConstraintLayout linearLayout13 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.progressCheckin;
      ProgressBar progressCheckin = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckin == null) {
        break missingId;
      }

      // Looked up like the rest, so this view is required too.
      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_complete_exit;
      Button workoutCompleteExit = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteExit == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_complete_icon;
      ImageView workoutCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_complete_title;
      TextView workoutCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteTitle == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as linearLayout13.
      return new ListCellWorkoutCompletionCardItemBinding((ConstraintLayout) rootView, checkinBtn,
          linearLayout11, linearLayout13, progressCheckin, textView23, typeIcon, workoutCompleteExit,
          workoutCompleteIcon, workoutCompleteTitle);
    }
    // id holds the last id assigned before the break, the one not found, and getResourceName turns
    // it into a readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
