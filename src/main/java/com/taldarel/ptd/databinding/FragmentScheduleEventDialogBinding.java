/*
 * Gives typed access to the schedule event dialog layout: a ConstraintLayout root whose twenty-one
 * children include action buttons, check-in and habit controls, event text fields, icon views and
 * a scroll container. inflate builds the tree and hands it to bind. bind resolves each child by id
 * in a fixed order and throws a NullPointerException naming the first id not found. Only when
 * every lookup succeeds does it call the private constructor, so every public field of a returned
 * binding is non-null. The binding keeps no state other than these references.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentScheduleEventDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionBtn1;

  @NonNull
  public final Button actionBtn2;

  @NonNull
  public final Button actionBtn3;

  @NonNull
  public final Button actionBtn4;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final RelativeLayout checkinBtn;

  @NonNull
  public final TextView checkinBtnText;

  @NonNull
  public final ImageView checkinBtnTick;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final Button eventDateEdit;

  @NonNull
  public final TextView eventNotes;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout habitBtns;

  @NonNull
  public final Button habitCompleteBtn;

  @NonNull
  public final Button habitSkipBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconBg;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final NestedScrollView modalScroll;

  /**
   * Private, so bind is the only way to create an instance. Parameters follow the same order as
   * the fields.
   */
  private FragmentScheduleEventDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionBtn1, @NonNull Button actionBtn2, @NonNull Button actionBtn3,
      @NonNull Button actionBtn4, @NonNull LinearLayout actionButtons,
      @NonNull RelativeLayout checkinBtn, @NonNull TextView checkinBtnText,
      @NonNull ImageView checkinBtnTick, @NonNull Button close, @NonNull TextView eventDate,
      @NonNull Button eventDateEdit, @NonNull TextView eventNotes, @NonNull TextView eventTitle,
      @NonNull LinearLayout habitBtns, @NonNull Button habitCompleteBtn,
      @NonNull Button habitSkipBtn, @NonNull ImageView icon, @NonNull ConstraintLayout iconBg,
      @NonNull ConstraintLayout iconContainer, @NonNull ImageView imageButton,
      @NonNull NestedScrollView modalScroll) {
    this.rootView = rootView;
    this.actionBtn1 = actionBtn1;
    this.actionBtn2 = actionBtn2;
    this.actionBtn3 = actionBtn3;
    this.actionBtn4 = actionBtn4;
    this.actionButtons = actionButtons;
    this.checkinBtn = checkinBtn;
    this.checkinBtnText = checkinBtnText;
    this.checkinBtnTick = checkinBtnTick;
    this.close = close;
    this.eventDate = eventDate;
    this.eventDateEdit = eventDateEdit;
    this.eventNotes = eventNotes;
    this.eventTitle = eventTitle;
    this.habitBtns = habitBtns;
    this.habitCompleteBtn = habitCompleteBtn;
    this.habitSkipBtn = habitSkipBtn;
    this.icon = icon;
    this.iconBg = iconBg;
    this.iconContainer = iconContainer;
    this.imageButton = imageButton;
    this.modalScroll = modalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies layout params,
    // then adds the view itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleEventDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first failure. If both close and icon were
      // absent, the error would name close, because it is checked earlier.
      id = R.id.action_btn_1;
      // findChildViewById searches the descendants of rootView, and the declared variable type
      // fixes the cast. A view of the wrong type under this id throws ClassCastException instead
      // of returning null.
      Button actionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn1 == null) {
        break missingId;
      }

      id = R.id.action_btn_2;
      Button actionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn2 == null) {
        break missingId;
      }

      id = R.id.action_btn_3;
      Button actionBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn3 == null) {
        break missingId;
      }

      id = R.id.action_btn_4;
      Button actionBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn4 == null) {
        break missingId;
      }

      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.checkin_btn;
      RelativeLayout checkinBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtn == null) {
        break missingId;
      }

      id = R.id.checkin_btn_text;
      TextView checkinBtnText = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtnText == null) {
        break missingId;
      }

      id = R.id.checkin_btn_tick;
      ImageView checkinBtnTick = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtnTick == null) {
        break missingId;
      }

      // close is declared as a Button, so the view with this id must be a Button or a subclass of
      // it.
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_date_edit;
      Button eventDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (eventDateEdit == null) {
        break missingId;
      }

      id = R.id.event_notes;
      TextView eventNotes = ViewBindings.findChildViewById(rootView, id);
      if (eventNotes == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.habit_btns;
      LinearLayout habitBtns = ViewBindings.findChildViewById(rootView, id);
      if (habitBtns == null) {
        break missingId;
      }

      id = R.id.habit_complete_btn;
      Button habitCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (habitCompleteBtn == null) {
        break missingId;
      }

      id = R.id.habit_skip_btn;
      Button habitSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (habitSkipBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      ConstraintLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // imageButton is declared as an ImageView, so any ImageView subclass with this id passes the
      // lookup.
      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all twenty-one views were
      // found.
      id = R.id.modal_scroll;
      NestedScrollView modalScroll = ViewBindings.findChildViewById(rootView, id);
      if (modalScroll == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments go in constructor order, so
      // swapping two views of the same type, such as actionBtn1 and actionBtn2, would still
      // compile but wire up the wrong buttons.
      return new FragmentScheduleEventDialogBinding((ConstraintLayout) rootView, actionBtn1,
          actionBtn2, actionBtn3, actionBtn4, actionButtons, checkinBtn, checkinBtnText,
          checkinBtnTick, close, eventDate, eventDateEdit, eventNotes, eventTitle, habitBtns,
          habitCompleteBtn, habitSkipBtn, icon, iconBg, iconContainer, imageButton, modalScroll);
    }
    // Reached only through break. id still holds the id of the failed lookup, such as
    // R.id.event_notes if that view was absent, and getResourceName expands it into the full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
