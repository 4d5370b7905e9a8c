/*
 * Holds the views of one photo cell whose CardView root contains a date TextView, a select
 * ImageButton, a thumbnail ImageView and a title TextView. inflate creates the layout and passes
 * the root to bind. bind keeps the root card as listCellProgressPhoto, then looks up date, select
 * button, thumbnail and title in that order. It throws NullPointerException naming the first
 * absent id, so a binding always carries all five views.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellProgressPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView listCellProgressPhoto;

  @NonNull
  public final TextView photoDate;

  /**
   * An ImageButton rather than a plain ImageView; a view of another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton photoSelect;

  @NonNull
  public final ImageView photoThumbnailView;

  @NonNull
  public final TextView photoTitle;

  private ListCellProgressPhotoBinding(@NonNull CardView rootView,
      @NonNull CardView listCellProgressPhoto, @NonNull TextView photoDate,
      @NonNull ImageButton photoSelect, @NonNull ImageView photoThumbnailView,
      @NonNull TextView photoTitle) {
    this.rootView = rootView;
    this.listCellProgressPhoto = listCellProgressPhoto;
    this.photoDate = photoDate;
    this.photoSelect = photoSelect;
    this.photoThumbnailView = photoThumbnailView;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellProgressPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellProgressPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added to parent
    // afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.list_cell_progress_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellProgressPhotoBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView throws ClassCastException first.
    CardView listCellProgressPhoto = (CardView) rootView;

    int id;
    // Any break below skips the constructor and falls through to the exception built from the
    // current id.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.photoDate;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.photoSelect;
      ImageButton photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.photoThumbnailView;
      ImageView photoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnailView == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when date, select button and thumbnail
      // were all found.
      id = com.bhappdevelopment.danekoengeter.R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      return new ListCellProgressPhotoBinding((CardView) rootView, listCellProgressPhoto, photoDate,
          photoSelect, photoThumbnailView, photoTitle);
    }
    // Only the first missing view is named; with both the thumbnail and the title absent, the
    // message names the thumbnail id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
