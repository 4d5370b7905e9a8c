/*
 * Binds the notes cell of a results row with plain view binding. bind looks up the note button,
 * the data label and the divider in that order, and throws naming the first id it cannot find.
 * Both inflate overloads inflate without attaching, add the root to parent only when asked, and
 * then call bind, so a mismatched layout fails at creation rather than at first use.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

/**
 * Binds list_cell_result_tracking_note_item: the notes column cell of a results row.
 */
public final class ListCellResultTrackingNoteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noteButton;

  @NonNull
  public final TextView resultTrackingDataLabel;

  @NonNull
  public final ImageView resultTrackingDivider;

  private ListCellResultTrackingNoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button noteButton, @NonNull TextView resultTrackingDataLabel,
      @NonNull ImageView resultTrackingDivider) {
    this.rootView = rootView;
    this.noteButton = noteButton;
    this.resultTrackingDataLabel = resultTrackingDataLabel;
    this.resultTrackingDivider = resultTrackingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellResultTrackingNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellResultTrackingNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.list_cell_result_tracking_note_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellResultTrackingNoteItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report it.
    int id;
    // A null from any of the three lookups breaks to the exception; the first missing view stops
    // the search.
    missingId: {
      id = R.id.note_button;
      Button noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.result_tracking_data_label;
      TextView resultTrackingDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingDataLabel == null) {
        break missingId;
      }

      id = R.id.result_tracking_divider;
      ImageView resultTrackingDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new ListCellResultTrackingNoteItemBinding((ConstraintLayout) rootView, noteButton,
          resultTrackingDataLabel, resultTrackingDivider);
    }
    // If the button is missing, id still holds note_button, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
