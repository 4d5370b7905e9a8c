/*
 * Binds the schedule list section layout, a LinearLayout root holding a heading text and a
 * RecyclerView, to typed fields. The inflate methods build the layout and pass its root to bind,
 * which looks up both children and throws a NullPointerException naming the first one missing. A
 * returned binding always holds both children.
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

public final class ListCellScheduleListSectionBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is not exposed as a separate public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleSectionHeading;

  @NonNull
  public final RecyclerView scheduleSectionList;

  private ListCellScheduleListSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleSectionHeading, @NonNull RecyclerView scheduleSectionList) {
    this.rootView = rootView;
    this.scheduleSectionHeading = scheduleSectionHeading;
    this.scheduleSectionList = scheduleSectionList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellScheduleListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellScheduleListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; the view is not attached
    // here.
    View root = inflater.inflate(R.layout.list_cell_schedule_list_section, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellScheduleListSectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing heading breaks out before the list is looked up, so only the heading's id is
    // reported.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.schedule_section_heading;
      TextView scheduleSectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSectionHeading == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.schedule_section_list;
      RecyclerView scheduleSectionList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSectionList == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException only once both children were found.
      return new ListCellScheduleListSectionBinding((LinearLayout) rootView, scheduleSectionHeading,
          scheduleSectionList);
    }
    // Reports the id held when the block was left, i.e. the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
