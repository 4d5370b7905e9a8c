/*
 * Keeps the view model's results LiveData observed and pushes its current list into
 * coachingSearchList through CoachingItemListAdapter.bindItems. Changes are recorded as bits in
 * mDirtyFlags, set by setViewModel, by onFieldChange when the LiveData emits, or by invalidateAll.
 * Each setter then calls requestRebind, which leads to executeBindings. executeBindings takes and
 * clears the bits under the object lock, and re-reads the view model whenever any bit was set.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentCoachingMenuBindingImpl extends FragmentCoachingMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Views not listed here, the
        // root at slot 0 and the bound list at slot 1, are found through their binding tags, which
        // the constructor clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coaching_intro, 2);
        sViewsWithIds.put(R.id.coaching_menu_items_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCoachingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: 0 is the root, 1 the bound list, and 2 and 3 the id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCoachingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData registration slot used in
        // executeBindings. The casts decide which array slot fills which base-class view field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.coachingSearchList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in, since 0x4 alone is enough to pass
                // the 0x7 mask in executeBindings.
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
        // Variable id 2 is the view model. Any other id is left untouched and reported as
        // unhandled by returning false.
        if (2 == variableId) {
            setViewModel((taldarel.application.coaching.menu.CoachingMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.coaching.menu.CoachingMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners for id 2 before scheduling the rebind that will read the new
        // model's results.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the results LiveData registered in executeBindings. Any other
                // local id is ignored.
                return onChangeViewModelResults((androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResults(androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>> ViewModelResults, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the results bit. Returning true tells
        // the base class that a rebind is needed.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.coaching.menu.CoachingMenuViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>> viewModelResultsGetValue = null;
        java.util.List<taldarel.model.Attachment> viewModelResultsGetValueGetBunches = null;

        // Mask 0x7 covers all three bits, so even a results emission alone (0x1 & 0x7 = 1)
        // re-reads the view model. With a null view model, both the LiveData and the list stay
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.results
                    viewModelResultsGetValue = viewModel.getResults();
                }
                // Called even with null. This moves observation from a previous view model's
                // LiveData to the current one, or stops it when there is none.
                updateLiveDataRegistration(0, viewModelResultsGetValue);


                if (viewModelResultsGetValue != null) {
                    // read viewModel.results.getValue()
                    viewModelResultsGetValueGetBunches = viewModelResultsGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list may be null when there is no view model or no value yet. It is passed to
            // bindItems as is.
            taldarel.application.coaching.itemList.CoachingItemListAdapter.bindItems(this.coachingSearchList, viewModelResultsGetValueGetBunches);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.results
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
