/*
 * Binds the schedule item layout, whose root is a SwipeActionView, to typed fields for the
 * check-in button and icon, progress bar, date, title and type and move icons. Callers either
 * inflate the layout here or pass an existing root to bind. bind checks the children in a fixed
 * order and stops at the first one it cannot find, reporting that id in a NullPointerException.
 * Only a complete lookup reaches the private constructor, so every public field of a returned
 * binding is non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

import taldarel.shared.ui.swipeactionview.SwipeActionView;

public final class ListCellScheduleItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; listCellScheduleItem refers to this same object.
   */
  @NonNull
  private final SwipeActionView rootView;

  @NonNull
  public final ImageButton checkinBtn;

  @NonNull
  public final ImageView checkinIcon;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final SwipeActionView listCellScheduleItem;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final ProgressBar progressCheckin;

  @NonNull
  public final TextView scheduleItemDate;

  @NonNull
  public final TextView scheduleItemTitle;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Reached only from bind after every lookup has succeeded, so all arguments are non-null.
   */
  private ListCellScheduleItemBinding(@NonNull SwipeActionView rootView,
      @NonNull ImageButton checkinBtn, @NonNull ImageView checkinIcon,
      @NonNull LinearLayout linearLayout11, @NonNull SwipeActionView listCellScheduleItem,
      @NonNull ImageView moveIcon, @NonNull ProgressBar progressCheckin,
      @NonNull TextView scheduleItemDate, @NonNull TextView scheduleItemTitle,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.checkinBtn = checkinBtn;
    this.checkinIcon = checkinIcon;
    this.linearLayout11 = linearLayout11;
    this.listCellScheduleItem = listCellScheduleItem;
    this.moveIcon = moveIcon;
    this.progressCheckin = progressCheckin;
    this.scheduleItemDate = scheduleItemDate;
    this.scheduleItemTitle = scheduleItemTitle;
    this.typeIcon = typeIcon;
  }

  @NonNull
  @Override
  public SwipeActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root; use the
    // three-argument form when the cell is going into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, but passes parent so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.list_cell_schedule_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written: if both checkin_btn and move_icon are absent, the first
    // failure breaks out with id set to checkin_btn, and that is the only id reported.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.checkin_btn;
      ImageButton checkinBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtn == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.checkin_icon;
      ImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so it must be a SwipeActionView or this cast throws
      // ClassCastException before the remaining children are checked.
      SwipeActionView listCellScheduleItem = (SwipeActionView) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.move_icon;
      ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.progressCheckin;
      ProgressBar progressCheckin = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckin == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.schedule_item_date;
      TextView scheduleItemDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemDate == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.schedule_item_title;
      TextView scheduleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemTitle == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The root is cast again here and stored both as rootView and as listCellScheduleItem.
      return new ListCellScheduleItemBinding((SwipeActionView) rootView, checkinBtn, checkinIcon,
          linearLayout11, listCellScheduleItem, moveIcon, progressCheckin, scheduleItemDate,
          scheduleItemTitle, typeIcon);
    }
    // id still holds the last id assigned before the break, which is the missing one;
    // getResourceName turns it into its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
