/*
 * Connects the edit form layout to its view model. The date text, notes text, save button state
 * and saving overlay visibility follow the view model, and edits to the notes field are written
 * back to it. Three LiveData values are observed under local field ids 0 to 2; a change sets that
 * value's bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the
 * bits under a lock and refreshes only the views whose masks match. Setting the view model sets
 * bit 0x8, which matches every mask except the one-time text watcher setup, while invalidateAll
 * sets 0x10, which matches all of them.
 */
package com.taldarel.ptd.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel;
import taldarel.shared.ui.SavingOverlay;

public class FragmentResultTrackingEditResultBindingImpl extends FragmentResultTrackingEditResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions take slots 5 to 12. Slots 1 to 4 hold the bound date
        // text, notes text, save button and overlay, and slot 0 is the root, giving the 13 entries
        // requested from mapBindings.
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.dashboard_scroll, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.date_input, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.fields_list, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.notes_input, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.delete_button, 11);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener notesValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every change to the notes text: it reads the current text and passes it to
        // setNotes, and does nothing while no view model is set. notes is not observed, so this
        // write does not flag a rebind of notesValue.
        @Override
        public void onChange() {
            // Inverse of viewModel.notes
            //         is viewModel.setNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesValue);
            // localize variables for thread safety
            ResultTrackingFormViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNotes(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentResultTrackingEditResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingEditResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 for saving, 1 for resultDateText and 2 for canSave,
        // matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (Button) bindings[3]
            , (SavingOverlay) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags that the bound views and the root carried, now that each view is held in
        // a field.
        this.dateValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notesValue.setTag(null);
        this.saveBtn.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x10, which runs every branch, including
        // the text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // 2 is the generated id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ResultTrackingFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResultTrackingFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reruns every branch that reads the view model. Swapping view models
            // therefore re-registers the three LiveData observers and reads notes again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 2, the same id that setVariable accepts, before
        // requesting the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. An unknown id returns false, meaning no rebind is needed.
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
        // Only field id 0, the id a LiveData change reports with, counts here. It sets bit 0x1, so
        // only the saving branch and the overlay update rerun.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResultDateText(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultDateText, int fieldId) {
        // Sets bit 0x2, which matches mask 0x1a, so only the date text is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanSave(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSave, int fieldId) {
        // Sets bit 0x4, which matches mask 0x1c, so only the save button's enabled state is
        // refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change flagged while the views are
        // updating then waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResultDateTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        ResultTrackingFormViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSave = null;
        java.lang.Integer viewModelSavingGetValue = null;
        int viewModelSavingGetValueInt = 0;
        java.lang.String viewModelNotes = null;
        java.lang.Boolean viewModelCanSaveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResultDateText = null;
        boolean viewModelCanSaveGetValueBoolean = false;

        // 0x19 covers saving, the view model and the initial pass. For example, when only saving
        // changes, dirtyFlags is 0x1: this branch and the overlay update run, while 0x1c, 0x1a and
        // 0x18 all test to zero.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
            // Registers the saving observer under id 0, replacing the previous registration. With
            // no view model it passes null, so saving is no longer observed.
            updateLiveDataRegistration(0, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = viewModelSaving.getValue();
                }


                // safeUnbox turns a null value into 0, which is View.VISIBLE, so setVisibility
                // receives VISIBLE while saving has no value.
                viewModelSavingGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.canSave
                    viewModelCanSave = viewModel.getCanSave();
                }
            // canSave is observed under id 2. A null value unboxes to false, so the save button
            // stays disabled until canSave holds true.
            updateLiveDataRegistration(2, viewModelCanSave);


                if (viewModelCanSave != null) {
                    // read viewModel.canSave.getValue()
                    viewModelCanSaveGetValue = viewModelCanSave.getValue();
                }


                // read viewModel.canSave.getValue().booleanValue()
                viewModelCanSaveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSaveGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.resultDateText
                    viewModelResultDateText = viewModel.getResultDateText();
                }
            // resultDateText is observed under id 1. A missing LiveData or an empty value passes
            // null to setText for the date field.
            updateLiveDataRegistration(1, viewModelResultDateText);


                if (viewModelResultDateText != null) {
                    // read viewModel.resultDateText.getValue()
                    viewModelResultDateTextGetValue = viewModelResultDateText.getValue();
                }
        }
        // notes is a plain value, read only when the view model is set or on the first pass. Later
        // changes to it on the view model side appear only after the next such rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notes
                    viewModelNotes = viewModel.getNotes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, viewModelResultDateTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesValue, viewModelNotes);
        }
        // The text watcher that feeds notes back to the view model is installed only on the first
        // pass (bit 0x10). Setting a new view model therefore does not add it again.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.saveBtn.setEnabled(viewModelCanSaveGetValueBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.savingOverlay.setVisibility(viewModelSavingGetValueInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel.resultDateText
        flag 2 (0x4L): viewModel.canSave
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
