/*
 * Holds typed references to the views of the list_cell_form_assessment_item layout, whose root is
 * a CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by ID in a fixed order. It then either builds the holder or throws an
 * exception naming the first ID it could not find.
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

public final class ListCellFormAssessmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView listCellMenuItem;

  @NonNull
  public final ConstraintLayout resultTrackingSetBg;

  @NonNull
  public final TextView title;

  private ListCellFormAssessmentItemBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull CardView listCellMenuItem,
      @NonNull ConstraintLayout resultTrackingSetBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.listCellMenuItem = listCellMenuItem;
    this.resultTrackingSetBg = resultTrackingSetBg;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFormAssessmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFormAssessmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but passing false lets the parent supply layout parameters without
    // attaching the view; attaching is done separately below. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_cell_form_assessment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFormAssessmentItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the first missing view in
    // check order: date, icon, result_tracking_set_bg, title.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast runs after the date and icon checks, so a root that is not a CardView throws
      // ClassCastException only once those two views were found.
      CardView listCellMenuItem = (CardView) rootView;

      id = R.id.result_tracking_set_bg;
      ConstraintLayout resultTrackingSetBg = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSetBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListCellFormAssessmentItemBinding((CardView) rootView, date, icon,
          listCellMenuItem, resultTrackingSetBg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An example message is "Missing required view with ID: com.taldarel.ptd:id/date".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
