/*
 * Holds typed references to the views of the list_cell_habit_item layout, whose root is a
 * ConstraintLayout with two image buttons and two text views beneath it. inflate creates the tree,
 * optionally attaches it, and delegates to bind. bind checks the four children in a fixed order
 * before casting the root. A missing child therefore surfaces as a NullPointerException naming its
 * ID, and a wrongly typed root surfaces as a ClassCastException.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellHabitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton habitCellCheckinNo;

  @NonNull
  public final ImageButton habitCellCheckinYes;

  @NonNull
  public final TextView habitScheduledDate;

  @NonNull
  public final TextView habitScheduledTime;

  /**
   * This is the same object as rootView, so setting it and the root touches one view.
   */
  @NonNull
  public final ConstraintLayout listCellHabitItem;

  private ListCellHabitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton habitCellCheckinNo, @NonNull ImageButton habitCellCheckinYes,
      @NonNull TextView habitScheduledDate, @NonNull TextView habitScheduledTime,
      @NonNull ConstraintLayout listCellHabitItem) {
    this.rootView = rootView;
    this.habitCellCheckinNo = habitCellCheckinNo;
    this.habitCellCheckinYes = habitCellCheckinYes;
    this.habitScheduledDate = habitScheduledDate;
    this.habitScheduledTime = habitScheduledTime;
    this.listCellHabitItem = listCellHabitItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellHabitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellHabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the parent's layout parameters apply;
    // addView then attaches the view only on request. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.list_cell_habit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellHabitItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress (habit_cell_checkin_no, habit_cell_checkin_yes,
    // habitScheduledDate, habitScheduledTime), so the exception below names the first one not
    // found.
    int id;
    missingId: {
      id = R.id.habit_cell_checkin_no;
      ImageButton habitCellCheckinNo = ViewBindings.findChildViewById(rootView, id);
      if (habitCellCheckinNo == null) {
        break missingId;
      }

      id = R.id.habit_cell_checkin_yes;
      ImageButton habitCellCheckinYes = ViewBindings.findChildViewById(rootView, id);
      if (habitCellCheckinYes == null) {
        break missingId;
      }

      id = R.id.habitScheduledDate;
      TextView habitScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (habitScheduledDate == null) {
        break missingId;
      }

      id = R.id.habitScheduledTime;
      TextView habitScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (habitScheduledTime == null) {
        break missingId;
      }

      // The root is cast last, after all four children were found. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout listCellHabitItem = (ConstraintLayout) rootView;

      return new ListCellHabitItemBinding((ConstraintLayout) rootView, habitCellCheckinNo,
          habitCellCheckinYes, habitScheduledDate, habitScheduledTime, listCellHabitItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException, not a resource error, with the name like
    // com.taldarel.ptd:id/habitScheduledTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
