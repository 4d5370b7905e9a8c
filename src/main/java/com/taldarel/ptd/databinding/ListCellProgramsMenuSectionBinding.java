/*
 * Holds the views of one menu section whose LinearLayout root contains a heading TextView, a
 * RecyclerView of entries, a plain sub-heading TextView and an ExpandableTextView. inflate creates
 * the layout and passes the root to bind. bind checks the four children in that order and throws
 * NullPointerException naming the first id it cannot find. A binding exists only when all four
 * views are present, so callers can use every field without null checks.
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

import io.github.glailton.expandabletextview.ExpandableTextView;

public final class ListCellProgramsMenuSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programSectionHeading;

  @NonNull
  public final RecyclerView programSectionWorkouts;

  @NonNull
  public final TextView programSubHeading;

  /**
   * Held separately from programSubHeading; both sub-heading views must be present for bind to
   * succeed.
   */
  @NonNull
  public final ExpandableTextView programSubHeadingExpand;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views that were
   * found.
   */
  private ListCellProgramsMenuSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programSectionHeading, @NonNull RecyclerView programSectionWorkouts,
      @NonNull TextView programSubHeading,
      @NonNull ExpandableTextView programSubHeadingExpand) {
    this.rootView = rootView;
    this.programSectionHeading = programSectionHeading;
    this.programSectionWorkouts = programSectionWorkouts;
    this.programSubHeading = programSubHeading;
    this.programSubHeadingExpand = programSubHeadingExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellProgramsMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellProgramsMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the attachToParent flag is applied just below through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_programs_menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellProgramsMenuSectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the shared failure path after the block knows which view
    // was absent.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.program_section_heading;
      TextView programSectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (programSectionHeading == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.program_section_workouts;
      // A null result here skips the two sub-heading lookups, so only this id is reported even if
      // they are missing too.
      RecyclerView programSectionWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (programSectionWorkouts == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.program_sub_heading;
      TextView programSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (programSubHeading == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.program_sub_heading_expand;
      // The view with this id must be an ExpandableTextView; any other class throws
      // ClassCastException at this assignment.
      ExpandableTextView programSubHeadingExpand = ViewBindings.findChildViewById(rootView, id);
      if (programSubHeadingExpand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is
      // another type.
      return new ListCellProgramsMenuSectionBinding((LinearLayout) rootView, programSectionHeading,
          programSectionWorkouts, programSubHeading, programSubHeadingExpand);
    }
    // getResourceName gives the package:type/name form of the id for the message, or throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
