/*
 * Holds typed references to the views of the list_cell_guides_file layout, whose root is a
 * CardView. Inflating goes through bind. bind checks three child IDs in order and builds the
 * holder only if all three exist. Otherwise it throws, naming the ID that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellGuidesFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fileModified;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeIcon;

  /**
   * This refers to the same CardView as rootView. bind assigns the cast root to both.
   */
  @NonNull
  public final CardView listCellGuidesFile;

  private ListCellGuidesFileBinding(@NonNull CardView rootView, @NonNull TextView fileModified,
      @NonNull TextView fileName, @NonNull ImageView fileTypeIcon,
      @NonNull CardView listCellGuidesFile) {
    this.rootView = rootView;
    this.fileModified = fileModified;
    this.fileName = fileName;
    this.fileTypeIcon = fileTypeIcon;
    this.listCellGuidesFile = listCellGuidesFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellGuidesFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellGuidesFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the parent's layout parameters while leaving attachment to the step
    // below. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_cell_guides_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellGuidesFileBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup, in check order fileModified, fileName,
    // file_type_icon, so the message names the first missing view.
    int id;
    missingId: {
      id = R.id.fileModified;
      TextView fileModified = ViewBindings.findChildViewById(rootView, id);
      if (fileModified == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      // No lookup is needed for this field, since the root is this view. A root of another type
      // throws ClassCastException here, but only after all three children were found.
      CardView listCellGuidesFile = (CardView) rootView;

      return new ListCellGuidesFileBinding((CardView) rootView, fileModified, fileName,
          fileTypeIcon, listCellGuidesFile);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // com.taldarel.ptd:id/fileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
