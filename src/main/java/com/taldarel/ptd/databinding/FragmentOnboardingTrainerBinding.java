/*
 * Binds the trainer onboarding layout: a ConstraintLayout root holding a ViewPager2, a dots
 * indicator and next and skip buttons. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves each required child by id in order and throws on the
 * first one absent. The class stores the references only, so paging, indicator syncing and button
 * handling are left to the code that uses it.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarel.ptd.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOnboardingTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Indicator from the viewpagerdotsindicator library. This class does not connect it to pager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout frameLayout27;

  @NonNull
  public final Button onboaringNext;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Button skip;

  private FragmentOnboardingTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ConstraintLayout frameLayout27,
      @NonNull Button onboaringNext, @NonNull ViewPager2 pager, @NonNull Button skip) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.frameLayout27 = frameLayout27;
    this.onboaringNext = onboaringNext;
    this.pager = pager;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation: the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually only when attachToParent is set.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTrainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the other bindings, this lookup runs before the root cast. A layout lacking
      // dots_indicator gets the missing-view message even when its root is not a ConstraintLayout.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Reached only after the dots indicator is found, and throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout frameLayout27 = (ConstraintLayout) rootView;

      id = R.id.onboaring_next;
      Button onboaringNext = ViewBindings.findChildViewById(rootView, id);
      if (onboaringNext == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new FragmentOnboardingTrainerBinding((ConstraintLayout) rootView, dotsIndicator,
          frameLayout27, onboaringNext, pager, skip);
    }
    // Reports the id of whichever lookup broke out of the block, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
