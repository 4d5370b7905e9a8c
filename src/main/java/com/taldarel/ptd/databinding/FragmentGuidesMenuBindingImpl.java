/*
 * Keeps the guides menu in step with six LiveData fields of the view model: the loading overlay,
 * the folder list, the file list and its count, the search results and the two empty notes. Each
 * LiveData has a local field id from 0 to 5 and a dirty bit of the same number, so a change to one
 * re-reads and re-applies only that part of the screen. setViewModel and invalidateAll set the
 * high bits that every section shares, forcing all six to refresh. executeBindings first reads
 * every dirty LiveData and then writes the views, in two passes over the same masks.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.guides.menu.GuidesMenuViewModel;

/**
 * Binds a GuidesMenuViewModel to the guides menu: the folder, file and search lists, the file
 * count, the loading overlay and the two empty notes. Dirty bits 0–5 mark which observed LiveData
 * changed, bit 6 a new view model and bit 7 a full invalidate.
 */
public class FragmentGuidesMenuBindingImpl extends FragmentGuidesMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–7 are the bound views, found by their binding_N tags; these only carry an id.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor; for example,
        // guides_tab_bar at 11 becomes the RoundedTabBarView argument.
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.guides_menu_scroll, 10);
        sViewsWithIds.put(R.id.guides_tab_bar, 11);
        sViewsWithIds.put(R.id.files_header, 12);
        sViewsWithIds.put(R.id.textView31, 13);
        sViewsWithIds.put(R.id.toggle_video, 14);
        sViewsWithIds.put(R.id.toggle_pdf, 15);
        sViewsWithIds.put(R.id.toggle_spreadsheet, 16);
        sViewsWithIds.put(R.id.toggle_text_doc, 17);
        sViewsWithIds.put(R.id.imageView39, 18);
        sViewsWithIds.put(R.id.no_guides_text, 19);
        sViewsWithIds.put(R.id.guides_search_results, 20);
        sViewsWithIds.put(R.id.imageView40, 21);
        sViewsWithIds.put(R.id.search_no_results_text, 22);
    }

    public FragmentGuidesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, seven tagged views at 1–7 and the fifteen ids below at 8–22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGuidesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed LiveData, local field ids 0–5.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (taldarel.shared.ui.RoundedTabBarView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (taldarel.shared.ui.LoadingOverlay) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.ToggleButton) bindings[16]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // mapBindings found these views by tag; the tags are cleared once they are mapped.
        this.fileCount.setTag(null);
        this.frameLayout3.setTag(null);
        this.guidesFiles.setTag(null);
        this.guidesFolders.setTag(null);
        this.guidesResultsList.setTag(null);
        this.loadingOverlay.setTag(null);
        this.noGuides.setTag(null);
        this.searchNoResults.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        // Requests the first rebind. Without it, nothing schedules executeBindings until
        // setViewModel runs or a LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is in every mask below, so every section runs.
                mDirtyFlags = 0x80L;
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
            // A value that is not a GuidesMenuViewModel throws ClassCastException; null is
            // accepted.
            setViewModel((GuidesMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuidesMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every section mask, so a new model re-reads all six LiveData and moves
            // each observer.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of the @Bindable viewModel property, whose id 2 matches the one in
        // setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the LiveData value changed; the local field id picks the dirty bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            // The bounds match the six fields passed to super; ids outside 0–5 would shift into
            // the view-model or invalidate bits.
            return false;
        }
        synchronized(this) {
                // Example: a change in displayNoGuides arrives as local field 3 and sets 1L << 3 =
                // 0x8. The next pass matches only the 0xc8 sections, so only noGuides is updated.
                mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class to schedule a rebind; returning false ignores the
        // callback.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.GuidesFolder>> viewModelFolders = null;
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.Attachment>> viewModelFiles = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoGuides = null;
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.Attachment>> viewModelResults = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;
        int viewModelLoadingValue = 0;
        java.util.List<taldarel.model.GuidesFolder> viewModelFoldersValue = null;
        java.util.List<taldarel.model.Attachment> viewModelFilesValue = null;
        int viewModelFilesSize = 0;
        int viewModelDisplayNoGuidesValue = 0;
        java.util.List<taldarel.model.Attachment> viewModelResultsValue = null;
        int viewModelDisplayNoResultsValue = 0;
        GuidesMenuViewModel viewModel = mViewModel;

        // Each mask is the field's own bit plus 0x40 and 0x80; 0xc1 covers loading.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Registering null removes the previous observer for slot 0. LiveData values only
            // arrive while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelLoading);
            // safeUnbox maps a null model, LiveData or value to 0, which is View.VISIBLE.
            viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read viewModel.folders
                viewModelFolders = viewModel.getFolders();
            }
            updateLiveDataRegistration(1, viewModelFolders);
            // A missing list stays null and is handed to bindFolders as null.
            if (viewModelFolders != null) {
                viewModelFoldersValue = viewModelFolders.getValue();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                // read viewModel.files
                viewModelFiles = viewModel.getFiles();
            }
            updateLiveDataRegistration(2, viewModelFiles);
            if (viewModelFiles != null) {
                viewModelFilesValue = viewModelFiles.getValue();
            }
            // With no list the size stays 0, so the count text uses the zero quantity.
            if (viewModelFilesValue != null) {
                // read viewModel.files.size()
                viewModelFilesSize = viewModelFilesValue.size();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                // read viewModel.displayNoGuides
                viewModelDisplayNoGuides = viewModel.getDisplayNoGuides();
            }
            updateLiveDataRegistration(3, viewModelDisplayNoGuides);
            viewModelDisplayNoGuidesValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoGuides != null ? viewModelDisplayNoGuides.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                // read viewModel.results
                viewModelResults = viewModel.getResults();
            }
            updateLiveDataRegistration(4, viewModelResults);
            if (viewModelResults != null) {
                viewModelResultsValue = viewModelResults.getValue();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            if (viewModel != null) {
                // read viewModel.displayNoResults
                viewModelDisplayNoResults = viewModel.getDisplayNoResults();
            }
            updateLiveDataRegistration(5, viewModelDisplayNoResults);
            viewModelDisplayNoResultsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResults != null ? viewModelDisplayNoResults.getValue() : null);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // The Integer is passed as is, so loading must hold a View visibility constant; the
            // same holds for displayNoGuides and displayNoResults below.
            this.loadingOverlay.setVisibility(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Hands the folder list, null included, to the folder adapter's static binding method.
            taldarel.application.guides.menu.GuidesMenuFolderAdapter.bindFolders(this.guidesFolders, viewModelFoldersValue);
        }
        // Example: three files give getQuantityString(guides_file_count, 3, 3), where the first 3
        // picks the plural form and the second fills the format argument.
        if ((dirtyFlags & 0xc4L) != 0) {
            // @plurals/guides_file_count(viewModel.files.size(), viewModel.files.size())
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileCount, this.fileCount.getResources().getQuantityString(com.taldarel.ptd.R.plurals.guides_file_count, viewModelFilesSize, viewModelFilesSize));
            // The count and the file list share bit 2, so they always update together.
            taldarel.application.guides.menu.GuidesMenuFilesAdapter.bindFiles(this.guidesFiles, viewModelFilesValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.noGuides.setVisibility(viewModelDisplayNoGuidesValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The search list takes the same binding adapter as the file list.
            taldarel.application.guides.menu.GuidesMenuFilesAdapter.bindFiles(this.guidesResultsList, viewModelResultsValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.searchNoResults.setVisibility(viewModelDisplayNoResultsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.folders
        flag 2 (0x4L): viewModel.files
        flag 3 (0x8L): viewModel.displayNoGuides
        flag 4 (0x10L): viewModel.results
        flag 5 (0x20L): viewModel.displayNoResults
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
