/*
 * Holds the views of one list cell whose CardView root contains a title and a sub-title TextView.
 * inflate creates the layout and passes the root to bind. bind treats the root card itself as one
 * of the bound views, then looks up the two texts and throws, naming the id, if either is missing.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellProgramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final CardView listCellProgram;

  @NonNull
  public final TextView programSubTitle;

  @NonNull
  public final TextView programTitle;

  private ListCellProgramBinding(@NonNull CardView rootView, @NonNull CardView listCellProgram,
      @NonNull TextView programSubTitle, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.listCellProgram = listCellProgram;
    this.programSubTitle = programSubTitle;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellProgramBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any missing view is reported.
    CardView listCellProgram = (CardView) rootView;

    // id always holds the lookup in progress, so with the sub-title present and no title, the
    // message names the title id.
    int id;
    missingId: {
      id = R.id.programSubTitle;
      TextView programSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (programSubTitle == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      return new ListCellProgramBinding((CardView) rootView, listCellProgram, programSubTitle,
          programTitle);
    }
    // The exception is raised only after every earlier lookup is done, and it names only the first
    // missing view even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
