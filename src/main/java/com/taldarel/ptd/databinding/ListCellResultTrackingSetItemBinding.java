/*
 * Holds typed references to the views of the result tracking set item layout, so callers skip
 * repeated id lookups. Either inflate method builds the layout and passes its root to bind. bind
 * finds each required child by id, reuses the root as the layout field, and hands everything to
 * the private constructor. bind throws a NullPointerException naming the first id it cannot find,
 * so a returned binding has every field set.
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

public final class ListCellResultTrackingSetItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; linearLayout6 holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView resultTrackingDataLabel;

  @NonNull
  public final ImageView resultTrackingDivider;

  private ListCellResultTrackingSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView30, @NonNull ConstraintLayout linearLayout6,
      @NonNull TextView resultTrackingDataLabel, @NonNull ImageView resultTrackingDivider) {
    this.rootView = rootView;
    this.imageView30 = imageView30;
    this.linearLayout6 = linearLayout6;
    this.resultTrackingDataLabel = resultTrackingDataLabel;
    this.resultTrackingDivider = resultTrackingDivider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellResultTrackingSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellResultTrackingSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params for root from
    // that parent without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.list_cell_result_tracking_set_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellResultTrackingSetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can report exactly that view.
    missingId: {
      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      // The root itself fills this field, so the layout's root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.result_tracking_data_label;
      TextView resultTrackingDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingDataLabel == null) {
        break missingId;
      }

      id = R.id.result_tracking_divider;
      ImageView resultTrackingDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingDivider == null) {
        break missingId;
      }

      return new ListCellResultTrackingSetItemBinding((ConstraintLayout) rootView, imageView30,
          linearLayout6, resultTrackingDataLabel, resultTrackingDivider);
    }
    // Converts the numeric id into its resource entry name so the message names the view, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
