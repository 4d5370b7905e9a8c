/*
 * Locates the views of the schedule add-event layout and holds them in one object, with no data
 * binding and no observers. inflate creates the layout detached, attaches it to the parent if
 * asked, and hands the root to bind. bind looks up each required child by ID and either returns a
 * binding or throws, naming the first ID it could not find.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

public final class FragmentScheduleAddEventBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is also the object stored in frameLayout16.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout frameLayout16;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentScheduleAddEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout frameLayout16,
      @NonNull LoadingOverlay loadingOverlay, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout16 = frameLayout16;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added by hand afterwards, so that
    // bind receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleAddEventBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that the code after the labeled block can report which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, which leads to the
    // exception below.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself is this view; the cast fails if the view passed to bind is not a
      // ConstraintLayout.
      ConstraintLayout frameLayout16 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentScheduleAddEventBinding((ConstraintLayout) rootView, appBarLayout,
          frameLayout16, loadingOverlay, recyclerView, toolbar);
    }
    // The missing ID is turned into its resource name only for the message of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
