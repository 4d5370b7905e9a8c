/*
 * Holds typed references to the twelve views of the fragment_calorie_counter_mfp_summary layout:
 * an app bar, a toolbar, a divider, an image and eight text views. inflate builds the view tree
 * from the layout and hands its root to bind. bind finds each view by id under that root and
 * either builds the binding or throws with the resource name of the first view that is missing.
 * The fields are fixed at construction, so a binding refers only to the tree it was built from.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentCalorieCounterMfpSummaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView cholestorol;

    @NonNull
    public final TextView dietryFibre;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView47;

    @NonNull
    public final TextView protein;

    @NonNull
    public final TextView sodium;

    @NonNull
    public final TextView sugars;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalCarbs;

    @NonNull
    public final TextView totalFat;

    /**
     * Private, so instances come only from bind, which passes a view only after finding it.
     */
    private FragmentCalorieCounterMfpSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView cholestorol,
            @NonNull TextView dietryFibre, @NonNull View divider, @NonNull ImageView imageView47,
            @NonNull TextView protein, @NonNull TextView sodium, @NonNull TextView sugars,
            @NonNull TextView textView48, @NonNull Toolbar toolbar, @NonNull TextView totalCarbs,
            @NonNull TextView totalFat) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cholestorol = cholestorol;
        this.dietryFibre = dietryFibre;
        this.divider = divider;
        this.imageView47 = imageView47;
        this.protein = protein;
        this.sodium = sodium;
        this.sugars = sugars;
        this.textView48 = textView48;
        this.toolbar = toolbar;
        this.totalCarbs = totalCarbs;
        this.totalFat = totalFat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalorieCounterMfpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalorieCounterMfpSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the layout params suit it, but adds the view by hand. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_calorie_counter_mfp_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalorieCounterMfpSummaryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null. If appBarLayout and
            // cholestorol are both absent, only appBarLayout is reported.
            id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.cholestorol;
            TextView cholestorol = ViewBindings.findChildViewById(rootView, id);
            if (cholestorol == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.dietry_fibre;
            TextView dietryFibre = ViewBindings.findChildViewById(rootView, id);
            if (dietryFibre == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageView47;
            ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
            if (imageView47 == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.protein;
            TextView protein = ViewBindings.findChildViewById(rootView, id);
            if (protein == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.sodium;
            TextView sodium = ViewBindings.findChildViewById(rootView, id);
            if (sodium == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.sugars;
            TextView sugars = ViewBindings.findChildViewById(rootView, id);
            if (sugars == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            // This id comes from a different resource class than the other lookups, but the search
            // is the same.
            id = com.seldato.kformmaster.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.total_carbs;
            TextView totalCarbs = ViewBindings.findChildViewById(rootView, id);
            if (totalCarbs == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.total_fat;
            TextView totalFat = ViewBindings.findChildViewById(rootView, id);
            if (totalFat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentCalorieCounterMfpSummaryBinding((ConstraintLayout) rootView,
                    appBarLayout, cholestorol, dietryFibre, divider, imageView47, protein, sodium,
                    sugars, textView48, toolbar, totalCarbs, totalFat);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
