/*
 * Binds the food diary trainer input layout: a TextView and an ImageView found by id under a
 * ConstraintLayout root. Inflation runs through bind, which looks up textView36 and then
 * trainerThumbnail, throwing NullPointerException with the resource name of the first one absent.
 * Only a fully matched layout produces a binding, so both public fields are always non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ViewFoodDiaryTrainerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final ImageView trainerThumbnail;

  private ViewFoodDiaryTrainerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView36, @NonNull ImageView trainerThumbnail) {
    this.rootView = rootView;
    this.textView36 = textView36;
    this.trainerThumbnail = trainerThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps no container layout params.
   */
  @NonNull
  public static ViewFoodDiaryTrainerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoodDiaryTrainerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false and attaching is done below.
    View root = inflater.inflate(R.layout.view_food_diary_trainer_input, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoodDiaryTrainerInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // textView36 is checked first, so if both views are missing the error names textView36.
      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.trainerThumbnail;
      ImageView trainerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (trainerThumbnail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new ViewFoodDiaryTrainerInputBinding((ConstraintLayout) rootView, textView36,
          trainerThumbnail);
    }
    // Resolves the failing int id back to its "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
