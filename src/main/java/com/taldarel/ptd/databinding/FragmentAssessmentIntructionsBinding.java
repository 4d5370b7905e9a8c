/*
 * Holds typed references to the views of the assessment instructions layout so callers avoid
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind; bind
 * can also be called directly on an already inflated view. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The root
 * ConstraintLayout is exposed both by getRoot and by the frameLayout14 field, so both give the
 * same object.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentAssessmentIntructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout frameLayout14;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAssessmentIntructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout frameLayout14,
      @NonNull TextView instructionsText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout14 = frameLayout14;
    this.instructionsText = instructionsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentIntructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentIntructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_assessment_intructions, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so passing a null parent with
      // true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentIntructionsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found, for
    // the error message.
    int id;
    // Any failed lookup breaks out to the throw after this block; only a complete set of views
    // reaches the return.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself serves as frameLayout14 instead of being searched for, so a root that is
      // not a ConstraintLayout fails with a ClassCastException here.
      ConstraintLayout frameLayout14 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAssessmentIntructionsBinding((ConstraintLayout) rootView, appBarLayout,
          frameLayout14, instructionsText, toolbar);
    }
    // Turns the numeric id into its resource name, so a missing toolbar produces a message ending
    // in the package:id/toolbar form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
