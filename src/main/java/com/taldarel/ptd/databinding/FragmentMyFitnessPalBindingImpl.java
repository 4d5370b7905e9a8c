/*
 * Binds a meal list screen to its view model: the RecyclerView mfpMealListView is filled from the
 * view model's meals LiveData through a static bindItems adapter method. A change to the meals
 * value (0x1), the view model (0x2) or a full refresh (0x4) sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes the bits under a lock. All three bits share the mask 0x7, so any
 * set bit re-reads and re-observes meals.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentMyFitnessPalBindingImpl extends FragmentMyFitnessPalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids come from more than one R class; both must exist in this layout.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
    }
    /**
     * Holds slot 0, the root layout, so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyFitnessPalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the two tagged views cleared below and the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyFitnessPalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mfpMealListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within 0x7, so the first pass after construction reads meals.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.foodDiary.mfp.MyFitnessPalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.foodDiary.mfp.MyFitnessPalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any new view model, including null, sets 0x2 and causes meals to be re-fetched and
            // re-observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeals((androidx.lifecycle.LiveData<java.util.List<taldarel.model.MyFitnessPalMeal>>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeals(androidx.lifecycle.LiveData<java.util.List<taldarel.model.MyFitnessPalMeal>> ViewModelMeals, int fieldId) {
        // LiveData changes arrive with fieldId 0; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.MyFitnessPalMeal>> viewModelMeals = null;
        java.util.List<taldarel.model.MyFitnessPalMeal> viewModelMealsGetValue = null;
        taldarel.application.tracking.foodDiary.mfp.MyFitnessPalViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.meals
                    viewModelMeals = viewModel.getMeals();
                }
                // Called even with null, which drops the observer on an earlier view model's
                // meals.
                updateLiveDataRegistration(0, viewModelMeals);


                if (viewModelMeals != null) {
                    // read viewModel.meals.getValue()
                    viewModelMealsGetValue = viewModelMeals.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its meals LiveData or that LiveData's value is
            // null.
            taldarel.application.tracking.foodDiary.mfp.MyFitnessPalSectionAdapter.bindItems(this.mfpMealListView, viewModelMealsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
