/*
 * Binds the trainer dashboard layout, whose root is a CoordinatorLayout, to its app bar and
 * toolbar. Callers either inflate a new tree or bind an existing one. bind looks up the app bar
 * first and then the toolbar, and builds the binding only if both are found. If a view is missing,
 * it throws and names that view. The ids come from R classes in other packages, so a lookup
 * succeeds only if those ids match the ones in the inflated layout.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class ActivityTrainerDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTrainerDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_trainer_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id naming the view that was not found, so the message
    // reports the first gap in check order.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The toolbar id is read from yet another package's R class; a mismatch with the layout's id
      // makes this lookup return null.
      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ActivityTrainerDashboardBinding((CoordinatorLayout) rootView, appBarLayout,
          toolbar);
    }
    // Turns the id of the missing view into its resource name, which then goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
