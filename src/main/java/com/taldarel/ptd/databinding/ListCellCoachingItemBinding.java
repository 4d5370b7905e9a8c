/*
 * View binding for the coaching list card: the root CardView is itself the listCellCoachingItem
 * view, and bind needs only one child lookup, the title text view, before it builds the holder.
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

public final class ListCellCoachingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView listCellCoachingItem;

  @NonNull
  public final TextView listItemTitle;

  private ListCellCoachingItemBinding(@NonNull CardView rootView,
      @NonNull CardView listCellCoachingItem, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listCellCoachingItem = listCellCoachingItem;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCoachingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCoachingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the card itself; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_cell_coaching_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCoachingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root also serves as this field, so it is cast rather than looked up; a root that is
      // not a CardView throws ClassCastException.
      CardView listCellCoachingItem = (CardView) rootView;

      id = R.id.listItemTitle;
      // The id just stored is reused, so a null result leaves id pointing at listItemTitle for the
      // message below.
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new ListCellCoachingItemBinding((CardView) rootView, listCellCoachingItem,
          listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
