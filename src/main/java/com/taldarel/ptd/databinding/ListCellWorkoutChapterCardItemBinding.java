/*
 * Binds the workout chapter card layout to typed fields for its go button, chapter title, section
 * info and section notes. The inflate methods build the layout and hand its root to bind. bind
 * finds each child by id in a fixed order, reuses the ConstraintLayout root as linearLayout5, and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing id. Callers then read the public fields directly, for example to set the title text or a
 * click listener on the button.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.taldarel.ptd.R;

public final class ListCellWorkoutChapterCardItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; linearLayout5 is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton letsGoButton;

  /**
   * Not looked up by id; bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView workoutChapterTitle;

  @NonNull
  public final TextView workoutSectionInfo;

  @NonNull
  public final TextView workoutSectionNotes;

  private ListCellWorkoutChapterCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton letsGoButton, @NonNull ConstraintLayout linearLayout5,
      @NonNull TextView workoutChapterTitle, @NonNull TextView workoutSectionInfo,
      @NonNull TextView workoutSectionNotes) {
    this.rootView = rootView;
    this.letsGoButton = letsGoButton;
    this.linearLayout5 = linearLayout5;
    this.workoutChapterTitle = workoutChapterTitle;
    this.workoutSectionInfo = workoutSectionInfo;
    this.workoutSectionNotes = workoutSectionNotes;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellWorkoutChapterCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's own layout params cannot be resolved
    // against a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellWorkoutChapterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only supplies layout params, and adding happens in
    // the next step.
    View root = inflater.inflate(R.layout.list_cell_workout_chapter_card_item, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellWorkoutChapterCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves the block with id still set to that view's id;
    // later children are not checked.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.letsGoButton;
      MaterialButton letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // title, info and notes lookups run.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.workout_chapter_title;
      TextView workoutChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutChapterTitle == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_section_info;
      TextView workoutSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (workoutSectionInfo == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.workout_section_notes;
      TextView workoutSectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (workoutSectionNotes == null) {
        break missingId;
      }

      // rootView and linearLayout5 receive the same root view.
      return new ListCellWorkoutChapterCardItemBinding((ConstraintLayout) rootView, letsGoButton,
          linearLayout5, workoutChapterTitle, workoutSectionInfo, workoutSectionNotes);
    }
    // Builds the message from the resource entry name of the id held when the block was left, e.g.
    // the notes view if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
