/*
 * Binds a CalorieCounterViewModel to the daily summary layout. totalCals and averageCals, both
 * String LiveData, become the text of two TextViews, and the Integer displayMfp becomes the
 * visibility of mfpColumn. Each source of change only ORs a bit into mDirtyFlags under the object
 * lock and asks for a rebind: LiveData changes arrive through onFieldChange, a new model through
 * setViewModel and a full refresh through invalidateAll. executeBindings later takes and clears
 * those bits in one step, then re-reads and re-observes only the LiveData whose masks match. It
 * writes only the matching views; every other mapped view is handed to the base class and never
 * written here.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentCalorieCounterDailySummaryBindingImpl extends FragmentCalorieCounterDailySummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills, and slots 4 to 25
        // are found by id only. Slots 0 to 3 are absent from this map: they hold the root and the
        // three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.summary_scroll, 6);
        sViewsWithIds.put(R.id.carbs_chart, 7);
        sViewsWithIds.put(R.id.protein_chart, 8);
        sViewsWithIds.put(R.id.fat_chart, 9);
        sViewsWithIds.put(R.id.week_chart, 10);
        sViewsWithIds.put(R.id.total_fat, 11);
        sViewsWithIds.put(R.id.saturated_fat, 12);
        sViewsWithIds.put(R.id.cholestorol, 13);
        sViewsWithIds.put(R.id.sodium, 14);
        sViewsWithIds.put(R.id.total_carbs, 15);
        sViewsWithIds.put(R.id.dietry_fibre, 16);
        sViewsWithIds.put(R.id.sugars, 17);
        sViewsWithIds.put(R.id.protein, 18);
        sViewsWithIds.put(R.id.mfp_total_fat, 19);
        sViewsWithIds.put(R.id.mfp_cholestorol, 20);
        sViewsWithIds.put(R.id.mfp_sodium, 21);
        sViewsWithIds.put(R.id.mfp_total_carbs, 22);
        sViewsWithIds.put(R.id.mfp_dietry_fibre, 23);
        sViewsWithIds.put(R.id.mfp_sugars, 24);
        sViewsWithIds.put(R.id.mfp_protein, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterDailySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array, one slot for each index from 0 to 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterDailySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange. Each
        // cast must match the view type at that slot in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterDailySummaryChartView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterDailySummaryChartView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterDailySummaryChartView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            );
        // These views were located through their tags during mapBindings, and the tags are reset
        // to null now that the references are held.
        this.totalCals.setTag(null);
        this.averageCals.setTag(null);
        this.mfpColumn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from the root returns this
        // object.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all three views even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings (0x1f,
                // 0x19, 0x1a, 0x1c), so once it is set no earlier bit is needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some view is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so a generic caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel ViewModel) {
        // The field is stored before bit 0x8 is raised. 0x8 lies in all three masks, so the next
        // pass re-reads and re-registers totalCals, averageCals and displayMfp from the new model.
        // With null, all three are unregistered and the views get null text and visibility 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is totalCals, 1 is
        // averageCals and 2 is displayMfp. A true result reports the change as relevant, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalCals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAverageCals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayMfp((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalCals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCals, int fieldId) {
        // Only fieldId 0 counts as a value change. It sets bit 0x1 alone, which reaches only the
        // totalCals mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverageCals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAverageCals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMfp(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMfp, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCals = null;
        java.lang.String viewModelTotalCalsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAverageCals = null;
        java.lang.String viewModelAverageCalsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMfp = null;
        int viewModelDisplayMfpValue = 0;

        // 0x1f is the union of all five bits, so with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines invalidate (0x10), new view model (0x8) and totalCals (0x1). For
            // example, if only averageCals changed, dirtyFlags is 0x2 and 0x2 & 0x19 is 0, so
            // totalCals is neither read nor written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalCals
                    viewModelTotalCals = viewModel.getTotalCals();
                }
                // Called even with null, so the LiveData of a replaced or cleared view model stops
                // being observed in slot 0. The slot must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelTotalCals);

                if (viewModelTotalCals != null) {
                    // getValue can return null when nothing has been set, and that null is passed
                    // on as the text.
                    viewModelTotalCalsValue = viewModelTotalCals.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.averageCals
                    viewModelAverageCals = viewModel.getAverageCals();
                }
                updateLiveDataRegistration(1, viewModelAverageCals);

                if (viewModelAverageCals != null) {
                    viewModelAverageCalsValue = viewModelAverageCals.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayMfp
                    viewModelDisplayMfp = viewModel.getDisplayMfp();
                }
                updateLiveDataRegistration(2, viewModelDisplayMfp);

                if (viewModelDisplayMfp != null) {
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. So
                    // mfpColumn is shown while displayMfp has no value or there is no view model.
                    viewModelDisplayMfpValue = ViewDataBinding.safeUnbox(viewModelDisplayMfp.getValue());
                }
            }
        }
        // Writes use the same masks as the reads, so each view is set only from a value computed
        // in this pass. When viewModel is null, the local defaults null and 0 are written.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCals, viewModelTotalCalsValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageCals, viewModelAverageCalsValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Integer goes straight to setVisibility, so displayMfp has to hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.mfpColumn.setVisibility(viewModelDisplayMfpValue);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCals
        flag 1 (0x2L): viewModel.averageCals
        flag 2 (0x4L): viewModel.displayMfp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
