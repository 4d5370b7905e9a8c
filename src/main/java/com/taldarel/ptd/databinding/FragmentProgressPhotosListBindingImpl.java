/*
 * Keeps two views of the progress photos list in step with the view model: the empty-state
 * layout's visibility follows viewModel.displayEmpty, and the compare button's text follows
 * viewModel.compareLabel. Each change sets a bit in mDirtyFlags while holding the object lock:
 * onFieldChange sets 0x1 or 0x2, setViewModel sets 0x4 and invalidateAll sets 0x8. requestRebind
 * later runs executeBindings, which takes and clears the bits. It then re-registers the LiveData
 * observers and updates only the views whose inputs changed. Local field 0 is displayEmpty and
 * local field 1 is compareLabel.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentProgressPhotosListBindingImpl extends FragmentProgressPhotosListBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slots in the bindings array. Slots 0 to 2 (root, compare button,
     * empty layout) are found through the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.progress_photo_add_btn, 5);
        sViewsWithIds.put(R.id.progress_photo_compare, 6);
        sViewsWithIds.put(R.id.progress_photos_list_view, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView31, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView24, 9);
        sViewsWithIds.put(R.id.loadingOverlay, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProgressPhotosListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProgressPhotosListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, displayEmpty and compareLabel.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (taldarel.shared.ui.LoadingOverlay) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the binding tags on the three tagged views once they have been mapped.
        this.empty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressPhotoCompareBtn.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside both masks used in executeBindings, so
                // both views refresh regardless of the bits it replaces.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            setViewModel((taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for unknown IDs tells the caller the variable does not belong to this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel ViewModel) {
        // Written before the flag and rebind so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new model refreshes visibility and label and moves
            // the observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // 2 is the viewModel variable ID, as in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCompareLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        // fieldId 0 stands for a whole-value change, which is how LiveData notifications arrive.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompareLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompareLabel, int fieldId) {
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
            // Clearing inside the lock means a change arriving during binding sets a fresh bit and
            // causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so with no model or no value the empty layout is shown.
        int viewModelDisplayEmptyInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompareLabel = null;
        taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel viewModel = mViewModel;
        java.lang.String viewModelCompareLabelGet = null;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8: displayEmpty changed, the model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEmpty
                        viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                    }
                    // Runs on every matching pass, moving slot 0's observer to the current
                    // LiveData or dropping it when that is null.
                    updateLiveDataRegistration(0, viewModelDisplayEmpty);


                    if (viewModelDisplayEmpty != null) {
                        // read viewModel.displayEmpty.getValue()
                        viewModelDisplayEmptyInt = ViewDataBinding.safeUnbox(viewModelDisplayEmpty.getValue());
                    }
            }
            // 0xe = 0x2|0x4|0x8. E.g. a compareLabel update sets only 0x2; 0x2 & 0xd is 0, so
            // visibility is left alone while the text is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compareLabel
                        viewModelCompareLabel = viewModel.getCompareLabel();
                    }
                    updateLiveDataRegistration(1, viewModelCompareLabel);


                    if (viewModelCompareLabel != null) {
                        // read viewModel.compareLabel.getValue()
                        viewModelCompareLabelGet = viewModelCompareLabel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Integer is applied directly as a visibility constant.
            this.empty.setVisibility(viewModelDisplayEmptyInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter skips setText when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressPhotoCompareBtn, viewModelCompareLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayEmpty
        flag 1 (0x2L): viewModel.compareLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
