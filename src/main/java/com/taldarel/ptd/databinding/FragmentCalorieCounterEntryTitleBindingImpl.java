/*
 * Keeps two views of the title layout in step with the view model. The suggestions list receives
 * titleList's current value through CalorieCounterEntryTitleAdapter.bindItems, and suggestedTitle
 * is shown only while titleListTotal is above zero. Changes come from setViewModel and the two
 * LiveData observers; each only sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and refreshes only the views whose inputs
 * changed. It registers the LiveData observers again on each pass, so observation follows a new
 * model or a replaced LiveData.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.tracking.calorieCounter.meal.title.CalorieCounterEntryTitleAdapter;

public class FragmentCalorieCounterEntryTitleBindingImpl extends FragmentCalorieCounterEntryTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array: 3 appBarLayout, 4 toolbar, 5 titleSearch. Slots 0 to 2 hold the root and the two
        // views with bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.title_search, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterEntryTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus five views, matching the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterEntryTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observer slot each for titleList (0) and titleListTotal (1),
        // matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.suggestedTitle.setTag(null);
        this.suggestions.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the views do not keep their layout defaults until some
        // input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone satisfies both the 0xd and 0xe masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, whether from setViewModel, a LiveData change or invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model refreshes the list and the title visibility
            // and registers both LiveData observers again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot given to updateLiveDataRegistration; a change reported for
        // an unknown slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleListTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelTitleList, int fieldId) {
        // Only fieldId 0 marks the list dirty; bit 0x1 is in mask 0xd but not 0xe, so a list
        // change refreshes only the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleListTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitleListTotal, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a change to the total refreshes suggestedTitle's
        // visibility without touching the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by another change during this pass
        // are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelTitleList = null;
        java.lang.Integer viewModelTitleListTotalGetValue = null;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;
        boolean viewModelTitleListTotalGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitleListTotal = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListTotalGetValue = 0;
        java.util.List<java.lang.String> viewModelTitleListGetValue = null;
        int viewModelTitleListTotalGetValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleList
                            viewModelTitleList = viewModel.getTitleList();
                        }
                        // Called even when the model or its LiveData is null, so the observer held
                        // in slot 0 is released rather than left on a stale LiveData.
                        updateLiveDataRegistration(0, viewModelTitleList);

                        if (viewModelTitleList != null) {
                            // read viewModel.titleList.getValue()
                            viewModelTitleListGetValue = viewModelTitleList.getValue();
                        }
                }
                // A null model, null LiveData or null value unboxes to 0, which hides the title
                // (GONE); a total of 3 gives 3 > 0, so the title is VISIBLE.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleListTotal
                            viewModelTitleListTotal = viewModel.getTitleListTotal();
                        }
                        updateLiveDataRegistration(1, viewModelTitleListTotal);

                        if (viewModelTitleListTotal != null) {
                            // read viewModel.titleListTotal.getValue()
                            viewModelTitleListTotalGetValue = viewModelTitleListTotal.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleListTotal.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListTotalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleListTotalGetValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleListTotal.getValue()) > 0
                        viewModelTitleListTotalGetValueBoolean = androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListTotalGetValue > 0;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelTitleListTotalGetValueBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleListTotal.getValue()) > 0 ? View.VISIBLE : View.GONE
                        viewModelTitleListTotalGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListTotalGetValue) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.suggestedTitle.setVisibility(viewModelTitleListTotalGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is null when the model or its titleList is missing; otherwise bindItems
            // receives whatever list the LiveData currently holds.
            CalorieCounterEntryTitleAdapter.bindItems(this.suggestions, viewModelTitleListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleList
        flag 1 (0x2L): viewModel.titleListTotal
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleListTotal.getValue()) > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleListTotal.getValue()) > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
