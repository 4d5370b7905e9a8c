/*
 * View binding for the workout list layout, whose root is a ConstraintLayout holding a
 * RecyclerView. inflate builds the view tree and passes it to bind. bind finds the list by id and
 * wraps the root and the list, and throws if the list is not there.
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

public final class FragmentWorkoutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView workoutListView;

  private FragmentWorkoutListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView workoutListView) {
    this.rootView = rootView;
    this.workoutListView = workoutListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent still supplies the layout parameters, then
    // attaches by hand. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_workout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the error path below, and a found view returns
    // from inside the block.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.workout_list_view;
      RecyclerView workoutListView = ViewBindings.findChildViewById(rootView, id);
      if (workoutListView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentWorkoutListBinding((ConstraintLayout) rootView, workoutListView);
    }
    // The error message names the resource of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
