/*
 * Binds the children of the dishes onboarding layout into final fields under its ConstraintLayout
 * root, so callers reach them without lookups. Both inflate overloads funnel into bind, which
 * finds each child by id and either builds the holder or throws, naming the first id it could not
 * find. Nothing changes after construction, and the holder keeps only view references.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentCalorieCounterDishesOnboardingBinding implements ViewBinding {

  /**
   * Top view of the inflated layout. It is returned by getRoot and is cast from the view handed to
   * bind.
   */
  private final ConstraintLayout rootView;

  public final @NonNull Button dishesOnboardingOk;

  public final @NonNull ImageView imageView44;

  public final @NonNull LinearLayout linearLayout16;

  public final @NonNull TextView textView41;

  public final @NonNull TextView textView42;

  private FragmentCalorieCounterDishesOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dishesOnboardingOk, @NonNull ImageView imageView44,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView41,
      @NonNull TextView textView42) {
    this.rootView = rootView;
    this.dishesOnboardingOk = dishesOnboardingOk;
    this.imageView44 = imageView44;
    this.linearLayout16 = linearLayout16;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalorieCounterDishesOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalorieCounterDishesOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, and bind needs that root. Attaching is done by hand below. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_calorie_counter_dishes_onboarding, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieCounterDishesOnboardingBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception below.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the lookup that
    // failed. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.dishes_onboarding_ok;
      Button dishesOnboardingOk = ViewBindings.findChildViewById(rootView, id);
      if (dishesOnboardingOk == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentCalorieCounterDishesOnboardingBinding((ConstraintLayout) rootView,
          dishesOnboardingOk, imageView44, linearLayout16, textView41, textView42);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
