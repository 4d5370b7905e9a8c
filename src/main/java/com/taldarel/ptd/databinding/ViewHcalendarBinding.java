/*
 * Binds the horizontal calendar layout: a single ViewPager2 with id pagerView under a
 * ConstraintLayout root. inflate goes through bind, which either finds the pager and builds the
 * binding or throws NullPointerException naming the missing id. pagerView is therefore non-null on
 * every binding.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarel.ptd.R;

public final class ViewHcalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  private ViewHcalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, so no layout params from a container.
   */
  @NonNull
  public static ViewHcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only shapes layout params, and the manual addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.view_hcalendar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // pagerView is the only lookup, so any failure here always reports pagerView.
      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHcalendarBinding((ConstraintLayout) rootView, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
