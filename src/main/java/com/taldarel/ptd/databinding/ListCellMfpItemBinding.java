/*
 * Holds the views of one list cell whose LinearLayout root contains a label TextView and a value
 * TextView. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order, then either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellMfpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mfpItemLabel;

  @NonNull
  public final TextView mfpItemValue;

  private ListCellMfpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mfpItemLabel,
      @NonNull TextView mfpItemValue) {
    this.rootView = rootView;
    this.mfpItemLabel = mfpItemLabel;
    this.mfpItemValue = mfpItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMfpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters and the root is added afterwards by hand; attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ListCellMfpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_mfp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMfpItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so leaving the block early reports the missing view; with the
    // label found but no value, the message names the value id.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.mfp_item_label;
      TextView mfpItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (mfpItemLabel == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mfp_item_value;
      TextView mfpItemValue = ViewBindings.findChildViewById(rootView, id);
      if (mfpItemValue == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListCellMfpItemBinding((LinearLayout) rootView, mfpItemLabel, mfpItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
