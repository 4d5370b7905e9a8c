/*
 * View binding for list_cell_result_tracking_section, whose root is a LinearLayout that holds a
 * title text and three RecyclerViews. inflate always inflates without attaching, adds the root to
 * the parent itself when attachToParent is set, and then hands the root to bind. bind looks up the
 * four views by id in a fixed order. As soon as one is absent, it leaves the labelled block and
 * throws a NullPointerException naming that id's resource; otherwise it builds the binding from
 * the root and the four views.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

/**
 * Binds list_cell_result_tracking_section: one day's title over its set numbers, results and
 * notes columns.
 */
public final class ListCellResultTrackingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resultTrackingNotes;

  @NonNull
  public final RecyclerView resultTrackingSectionList;

  @NonNull
  public final TextView resultTrackingSectionTitle;

  @NonNull
  public final RecyclerView resultTrackingSetNumbers;

  private ListCellResultTrackingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultTrackingNotes, @NonNull RecyclerView resultTrackingSectionList,
      @NonNull TextView resultTrackingSectionTitle, @NonNull RecyclerView resultTrackingSetNumbers) {
    this.rootView = rootView;
    this.resultTrackingNotes = resultTrackingNotes;
    this.resultTrackingSectionList = resultTrackingSectionList;
    this.resultTrackingSectionTitle = resultTrackingSectionTitle;
    this.resultTrackingSetNumbers = resultTrackingSetNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellResultTrackingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellResultTrackingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned View the layout's own root; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.list_cell_result_tracking_section, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellResultTrackingSectionBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.result_tracking_notes;
      RecyclerView resultTrackingNotes = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingNotes == null) {
        break missingId;
      }

      id = R.id.result_tracking_section_list;
      RecyclerView resultTrackingSectionList = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSectionList == null) {
        break missingId;
      }

      id = R.id.result_tracking_section_title;
      TextView resultTrackingSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSectionTitle == null) {
        break missingId;
      }

      id = R.id.result_tracking_set_numbers;
      RecyclerView resultTrackingSetNumbers = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSetNumbers == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ListCellResultTrackingSectionBinding((LinearLayout) rootView, resultTrackingNotes,
          resultTrackingSectionList, resultTrackingSectionTitle, resultTrackingSetNumbers);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
