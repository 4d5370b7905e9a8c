/*
 * Holds typed references to the coaching item list layout: a RecyclerView for the items and a
 * LoadingOverlay, under a ConstraintLayout root. The inflate overloads build the view tree and
 * hand it to bind. bind looks each child up by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

public final class FragmentCoachingItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coachingItemsListView;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  private FragmentCoachingItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coachingItemsListView, @NonNull LoadingOverlay loadingOverlay) {
    this.rootView = rootView;
    this.coachingItemsListView = coachingItemsListView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added to it by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coaching_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingItemListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first failure, id still holds that view's id when control
    // breaks out.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.coaching_items_list_view;
      RecyclerView coachingItemsListView = ViewBindings.findChildViewById(rootView, id);
      if (coachingItemsListView == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of the wrong type therefore
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new FragmentCoachingItemListBinding((ConstraintLayout) rootView,
          coachingItemsListView, loadingOverlay);
    }
    // The message uses the resource name, not the raw integer, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
