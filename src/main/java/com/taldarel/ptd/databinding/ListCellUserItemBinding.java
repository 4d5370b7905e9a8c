/*
 * Binds the user item layout, a CardView root with a name text, a profile image and one more
 * image, to typed fields. Inflating goes through bind, which looks up each child by id and stops
 * at the first one missing with a NullPointerException naming it. The root is also exposed as
 * listCellUserItem, so both fields point to one view.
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

public final class ListCellUserItemBinding implements ViewBinding {
  /**
   * Top-level CardView returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView22;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final CardView listCellUserItem;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfileImage;

  private ListCellUserItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView22,
      @NonNull CardView listCellUserItem, @NonNull TextView userName,
      @NonNull ImageView userProfileImage) {
    this.rootView = rootView;
    this.imageView22 = imageView22;
    this.listCellUserItem = listCellUserItem;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id naming the child that was not found.
    missingId: {
      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView; anything else throws ClassCastException here,
      // before userName is checked.
      CardView listCellUserItem = (CardView) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.user_profile_image;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new ListCellUserItemBinding((CardView) rootView, imageView22, listCellUserItem,
          userName, userProfileImage);
    }
    // getResourceName gives the id's entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
