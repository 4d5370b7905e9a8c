/*
 * Drives the rating prompt from two LiveData on the view model. The constructor maps fourteen view
 * slots, hands thirteen of them to the base fields and schedules a first bind. Each source of
 * change sets its own dirty bit: a LiveData update through onFieldChange, a new model through
 * setViewModel and a full refresh through invalidateAll. executeBindings then fetches and
 * registers again only the LiveData whose bits call for it, and updates only the views that depend
 * on them.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.settings.appReview.AppRatingViewModel;

/**
 * Binds an AppRatingViewModel to the rating prompt: viewModel.ratingComplete swaps the star panel
 * for the store review panel, and viewModel.ratingCaption is the caption under the stars. Bits 0
 * and 1 mark a change of those LiveData, bit 2 a new view model and bit 3 a full invalidate.
 */
public class FragmentAppRatingBindingImpl extends FragmentAppRatingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 13; slots 0 to 3 are the root, ratingPanel, ratingCaption and
        // storePanel, which have no id here and get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.app_icon, 5);
        sViewsWithIds.put(R.id.rating1, 6);
        sViewsWithIds.put(R.id.rating2, 7);
        sViewsWithIds.put(R.id.rating3, 8);
        sViewsWithIds.put(R.id.rating4, 9);
        sViewsWithIds.put(R.id.rating5, 10);
        sViewsWithIds.put(R.id.add_feedback_submit, 11);
        sViewsWithIds.put(R.id.leave_rating, 12);
        sViewsWithIds.put(R.id.rating_cancel, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentAppRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, numbered 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAppRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: ratingComplete at id 0 and ratingCaption at id 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.ratingCaption.setTag(null);
        this.ratingPanel.setTag(null);
        this.storePanel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone matches both masks in executeBindings, 0xd and 0xe, so both LiveData
                // are fetched again and every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((AppRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, 0xd and 0xe, so a new model causes both LiveData to be
            // fetched again and registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast matches the LiveData type registered at that id in executeBindings.
                return onChangeViewModelRatingComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRatingCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRatingComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRatingComplete, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the binding dirty; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingCaption(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRatingCaption, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRatingComplete = null;
        boolean viewModelRatingCompleteValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRatingCaption = null;
        java.lang.String viewModelRatingCaptionValue = null;
        AppRatingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd holds bits 0, 2 and 3: ratingComplete changed, a new model or a full refresh. A
            // change of the caption alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingComplete
                    viewModelRatingComplete = viewModel.getRatingComplete();
                }
                // Registering null drops the observer of a previous model's LiveData when the
                // model is cleared.
                updateLiveDataRegistration(0, viewModelRatingComplete);

                // read safeUnbox(viewModel.ratingComplete.getValue())
                viewModelRatingCompleteValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingComplete != null ? viewModelRatingComplete.getValue() : null);
            }
            // 0xe holds bits 1, 2 and 3, the caption's counterpart; a change of ratingComplete
            // alone (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingCaption
                    viewModelRatingCaption = viewModel.getRatingCaption();
                }
                updateLiveDataRegistration(1, viewModelRatingCaption);

                // Without a LiveData the caption value stays null.
                if (viewModelRatingCaption != null) {
                    // read viewModel.ratingCaption.getValue()
                    viewModelRatingCaptionValue = viewModelRatingCaption.getValue();
                }
            }
        }
        // Same mask as the read above, so the panels change only when ratingComplete was read
        // again. A null value unboxes to false, which shows the star panel and hides the store
        // panel.
        if ((dirtyFlags & 0xdL) != 0) {
            // ratingComplete ? View.GONE : View.VISIBLE, and the other way round for the store panel
            this.ratingPanel.setVisibility(viewModelRatingCompleteValue ? View.GONE : View.VISIBLE);
            // Set opposite to ratingPanel, so exactly one of the two panels is visible after each
            // pass.
            this.storePanel.setVisibility(viewModelRatingCompleteValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCaption, viewModelRatingCaptionValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ratingComplete
        flag 1 (0x2L): viewModel.ratingCaption
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
