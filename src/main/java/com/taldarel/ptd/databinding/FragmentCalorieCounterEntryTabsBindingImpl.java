/*
 * Implements the tabs screen binding: it locates the toolbar, app bar, tabs and pager, observes
 * the view model's title LiveData and writes a formatted title to the toolbar. mDirtyFlags holds
 * three bits guarded by a lock on this: 0x1 when the title value changes, 0x2 when a new view
 * model is set, and 0x4 for a full invalidation. executeBindings snapshots and clears them, and
 * any one of the three re-reads the title and re-observes it.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentCalorieCounterEntryTabsBindingImpl extends FragmentCalorieCounterEntryTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by id. Slot 0 is the root and slot 1 is the
        // toolbar, located through its binding tag. There are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.taldarel.ptd.R.id.mealTabs, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.mealViewPager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterEntryTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots, one for each index named in the table and the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterEntryTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the title LiveData at local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the tagged views once mapped, before invalidateAll schedules
        // the first pass.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass after construction always sets the
                // toolbar title.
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also falls in mask 0x7, so a new model re-fetches the title LiveData and
            // moves the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Setting 0x1 and returning true marks the
        // binding dirty, so the next pass refreshes the title.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a title change during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;
        java.lang.String toolbarTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // A null model leaves a null LiveData here, which drops the observer from the previous
            // model.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
            // The string resource is read on every pass and formatted with the current title
            // value. That value stays null when the model, the LiveData or the value is null.
            toolbarTitle = java.lang.String.format(this.toolbar.getResources().getString(com.taldarel.ptd.R.string.add_to_entry), viewModelTitleGetValue);
        }
        // Same mask as above, so toolbarTitle is always computed before it is set. With no dirty
        // bits the title is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
