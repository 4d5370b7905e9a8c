/*
 * Keeps the landing screen's title, note text, exercise count and loading overlay in step with the
 * view model. Setting the model, or a change in one of its three LiveData values, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits under the object
 * lock. It then re-reads only the affected LiveData, re-registers observers on them and writes the
 * values into the views. The constructor maps the view tree into a 12-slot array, fills the base
 * fields from it and invalidates everything, so the first pass binds every value.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentWorkoutLandingBindingImpl extends FragmentWorkoutLandingBinding  {

    /**
     * No included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to their slot in the bindings array for views found by id, which are slots
     * 5 to 11. Slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView41, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.workout_notes_scroll, 8);
        sViewsWithIds.put(R.id.button_overview, 9);
        sViewsWithIds.put(R.id.button_list_view, 10);
        sViewsWithIds.put(R.id.button_card_view, 11);
    }
    // views
    @NonNull
    private final taldarel.application.workout.landing.WorkoutLandingLoadingOverlay mboundView4;

    /**
     * mapBindings walks the view tree under root and fills 12 slots, one per slot index used in
     * the casts below.
     */
    public FragmentWorkoutLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields watched, which are local ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views during mapping, now that the views are held
        // directly.
        this.frameLayout7.setTag(null);
        this.mboundView4 = (taldarel.application.workout.landing.WorkoutLandingLoadingOverlay) bindings[4];
        this.mboundView4.setTag(null);
        this.textView37.setTag(null);
        this.workoutExercises.setTag(null);
        this.workoutTitle.setTag(null);
        // Associates the root view with this binding, so a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // Schedules a full first bind; until then mDirtyFlags holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is not tied to a single field but is included in every mask in
                // executeBindings (0x19, 0x1a, 0x1c), so all three blocks run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be updated by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.landing.WorkoutLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.landing.WorkoutLandingViewModel ViewModel) {
        // Bit 0x8 is in all three masks, so a new model, or null, causes all three LiveData to be
        // re-read. Their observers are then moved from the old instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of the viewModel variable (id 2), then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when a LiveData registered under localFieldId changes. Returning
     * true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWorkout((androidx.lifecycle.LiveData<taldarel.model.Workout>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalExercises((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed, which marks bit 0x1. Any other fieldId is
     * ignored and triggers no rebind.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the workout value marks bit 0x2, which re-reads the note and title.
     */
    private boolean onChangeViewModelWorkout(androidx.lifecycle.LiveData<taldarel.model.Workout> ViewModelWorkout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the exercise count marks bit 0x4, which re-reads only workoutExercises.
     */
    private boolean onChangeViewModelTotalExercises(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalExercises, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<taldarel.model.Workout> viewModelWorkout = null;
        java.lang.String viewModelTotalExercisesGetValue = null;
        java.lang.Integer viewModelLoadingGetValue = null;
        java.lang.String viewModelWorkoutNote = null;
        java.lang.String viewModelWorkoutTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalExercises = null;
        taldarel.application.workout.landing.WorkoutLandingViewModel viewModel = mViewModel;
        taldarel.model.Workout viewModelWorkoutGetValue = null;

        // 0x19 is 0x1 (loading), 0x8 (model) and 0x10 (all). For example, if only loading changes
        // the flags are 0x1: this block and the visibility update run, while 0x1a and 0x1c do not
        // match and the texts stay as they are.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Passing null drops the observer in slot 0, so a null model or null LiveData
                // stops observing instead of keeping a stale observer.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // 0x1a is 0x2 (workout), 0x8 (model) and 0x10 (all).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.workout
                    viewModelWorkout = viewModel.getWorkout();
                }
                updateLiveDataRegistration(1, viewModelWorkout);


                if (viewModelWorkout != null) {
                    // read viewModel.workout.getValue()
                    viewModelWorkoutGetValue = viewModelWorkout.getValue();
                }


                // With no Workout, the note and title stay null, and setText then shows empty
                // text.
                if (viewModelWorkoutGetValue != null) {
                    // read viewModel.workout.getValue().getNote()
                    viewModelWorkoutNote = viewModelWorkoutGetValue.getNote();
                    // read viewModel.workout.getValue().getTitle()
                    viewModelWorkoutTitle = viewModelWorkoutGetValue.getTitle();
                }
        }
        // 0x1c is 0x4 (exercise count), 0x8 (model) and 0x10 (all).
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalExercises
                    viewModelTotalExercises = viewModel.getTotalExercises();
                }
                updateLiveDataRegistration(2, viewModelTotalExercises);


                if (viewModelTotalExercises != null) {
                    // read viewModel.totalExercises.getValue()
                    viewModelTotalExercisesGetValue = viewModelTotalExercises.getValue();
                }
        }
        // View writes happen only after all reads, under the same masks as the matching read
        // blocks.
        if ((dirtyFlags & 0x19L) != 0) {

            // The integer from the view model is used directly as the visibility value.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, viewModelWorkoutNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutTitle, viewModelWorkoutTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutExercises, viewModelTotalExercisesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.workout
        flag 2 (0x4L): viewModel.totalExercises
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
