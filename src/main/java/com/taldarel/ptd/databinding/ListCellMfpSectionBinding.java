/*
 * Holds the views of one list cell whose LinearLayout root contains two ImageViews, a nested
 * RecyclerView and a title TextView. inflate creates the layout and passes the root to bind. bind
 * looks up the four children one after another and stops at the first that is absent, turning its
 * id into a resource name for the exception message. A binding is built only when every lookup
 * succeeds.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellMfpSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final RecyclerView mfpSectionList;

  @NonNull
  public final TextView mfpSectionTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the public fields is ever null.
   */
  private ListCellMfpSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull RecyclerView mfpSectionList, @NonNull TextView mfpSectionTitle) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.mfpSectionList = mfpSectionList;
    this.mfpSectionTitle = mfpSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMfpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMfpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_mfp_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMfpSectionBinding bind(@NonNull View rootView) {
    // The order of the lookups below decides which id is reported when several views are absent:
    // imageView17 is checked first, the title last.
    int id;
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mfp_section_list;
      RecyclerView mfpSectionList = ViewBindings.findChildViewById(rootView, id);
      if (mfpSectionList == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mfp_section_title;
      TextView mfpSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfpSectionTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListCellMfpSectionBinding((LinearLayout) rootView, imageView17, imageView18,
          mfpSectionList, mfpSectionTitle);
    }
    // getResourceName maps the int id back to its package:type/name string for the message, and
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
