/*
 * Connects the add-result form layout to a ResultTrackingFormViewModel. It maps the inflated views
 * into slots, observes three LiveData values from the view model (saving, resultDateText and
 * canSave), and pushes their values into the date field, the overlay visibility and the save
 * button's enabled state. One long of dirty bits, guarded by synchronized(this), records what
 * changed: setters and LiveData callbacks set bits and request a rebind, and executeBindings later
 * takes and clears the bits and refreshes only the affected views. Notes flow both ways: the view
 * model's notes fill the notes field, and edits to that field go back through setNotes.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentResultTrackingAddResultBindingImpl extends FragmentResultTrackingAddResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that carry no expressions are found by id and stored at the slot index given here,
        // 5 to 11; slots 0 to 4 hold the root and the four views that carry expressions.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.dashboard_scroll, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.date_input, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.fields_list, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.notes_input, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResultTrackingAddResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots, indices 0 to 11, that mapBindings fills before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingAddResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots: 0 for saving, 1 for resultDateText and 2 for
        // canSave, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (taldarel.shared.ui.SavingOverlay) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // These tags held markers used only to locate the views during mapBindings, and they are
        // cleared once the views are cached.
        this.dateValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesValue.setTag(null);
        this.saveBtn.setTag(null);
        this.savingOverlay.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass; mDirtyFlags starts at -1 from its initializer and is
        // replaced by 0x10 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 saving, 0x2 resultDateText, 0x4 canSave, 0x8 view model, 0x10
                // everything. Assigning 0x10 instead of OR-ing loses nothing, because every mask
                // in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 2 returns false, so a variable this layout does not declare is
            // reported as not set.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set, yet executeBindings re-reads notes and re-fetches
            // every LiveData, since all four masks include 0x8.
            mDirtyFlags |= 0x8L;
        }
        // Signals property observers of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot passed to updateLiveDataRegistration; an unknown slot
        // returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelResultDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanSave((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0 marks the slot dirty; returning true tells the caller a rebind is needed,
        // while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultDateText(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSave(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSave, int fieldId) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResultDateTextGetValue = null;
        java.lang.String viewModelNotes = null;
        java.lang.Integer viewModelSavingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSave = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResultDateText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanSaveGetValue = null;
        boolean viewModelCanSaveSafeUnbox = false;
        int viewModelSavingGetValueViewVISIBLEViewGONE = 0;

        // 0x1f covers all five bits, and each inner mask takes one value's own bit plus 0x8 and
        // 0x10. For example, if only canSave changes, dirtyFlags is 0x4, so only the 0x1c block
        // runs and only the save button updates.
        if ((dirtyFlags & 0x1fL) != 0) {


            // notes is read as a plain value, not observed, so it refreshes only on a view-model
            // change or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.notes
                        viewModelNotes = viewModel.getNotes();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.saving
                        viewModelSaving = viewModel.getSaving();
                    }
                    // Moves observer slot 0 onto the current saving LiveData; with no view model,
                    // null is passed and the slot is left without a source.
                    updateLiveDataRegistration(0, viewModelSaving);


                    // A null LiveData or null value leaves the Integer null, and safeUnbox turns
                    // that into 0; the resulting int goes straight to setVisibility.
                    if (viewModelSaving != null) {
                        // read ViewModel.saving.getValue()
                        viewModelSavingGetValue = viewModelSaving.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.saving.getValue())
                    viewModelSavingGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.resultDateText
                        viewModelResultDateText = viewModel.getResultDateText();
                    }
                    updateLiveDataRegistration(1, viewModelResultDateText);


                    if (viewModelResultDateText != null) {
                        // read ViewModel.resultDateText.getValue()
                        viewModelResultDateTextGetValue = viewModelResultDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.canSave
                        viewModelCanSave = viewModel.getCanSave();
                    }
                    updateLiveDataRegistration(2, viewModelCanSave);


                    // A missing LiveData or null value unboxes to false, which leaves the save
                    // button disabled.
                    if (viewModelCanSave != null) {
                        // read ViewModel.canSave.getValue()
                        viewModelCanSaveGetValue = viewModelCanSave.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.canSave.getValue())
                    viewModelCanSaveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSaveGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Without a view model or a date value, null is passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, viewModelResultDateTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesValue, viewModelNotes);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation (0x10). The last argument is the listener below,
            // which copies typed text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Applies the unboxed canSave value, so the button is enabled only when the value is
            // true.
            this.saveBtn.setEnabled(viewModelCanSaveSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the unboxed saving value directly as the visibility constant.
            this.savingOverlay.setVisibility(viewModelSavingGetValueViewVISIBLEViewGONE);
        }
    }
    /**
     * Fires when the notes field's text changes and writes the field's current text back into the
     * view model.
     */
    private androidx.databinding.InverseBindingListener notesValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.notes
            //         is ViewModel.setNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesValue);
            // localize variables for thread safety
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel viewModel = mViewModel;



            // mViewModel is read once into a local; with no view model set, the typed text is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNotes(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
