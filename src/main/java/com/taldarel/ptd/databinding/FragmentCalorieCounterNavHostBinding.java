/*
 * Gives typed access to the calorie counter nav host layout, whose one required child is the
 * FragmentContainerView holding that screen's fragments. inflate creates the tree and calls bind,
 * which looks the child up by id and throws with its resource name if it is absent.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentCalorieCounterNavHostBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragmentContentCalorieCounter;

    private FragmentCalorieCounterNavHostBinding(
            @NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHostFragmentContentCalorieCounter) {
        this.rootView = rootView;
        this.navHostFragmentContentCalorieCounter = navHostFragmentContentCalorieCounter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalorieCounterNavHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalorieCounterNavHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. Passing true for attachToParent with a null
        // parent fails when the view is added.
        View root = inflater.inflate(R.layout.fragment_calorie_counter_nav_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalorieCounterNavHostBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.nav_host_fragment_content_calorie_counter;
            FragmentContainerView navHostFragmentContentCalorieCounter = ViewBindings.findChildViewById(rootView, id);
            // A null result means the layout lacks the container, so control jumps to the throw
            // with id still set.
            if (navHostFragmentContentCalorieCounter == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentCalorieCounterNavHostBinding((ConstraintLayout) rootView,
                    navHostFragmentContentCalorieCounter);
        }
        // The message names the resource, not its number, such as the package:id/name form of the
        // container id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
