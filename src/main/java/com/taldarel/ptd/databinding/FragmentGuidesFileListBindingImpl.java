/*
 * Fills the base class's view fields from the inflated layout, watches the view model's files
 * LiveData, and pushes its current list into fileList through GuidesFileListAdapter.bindItems.
 * Each change sets a bit in mDirtyFlags under the object's lock and asks for a rebind. Three
 * things set bits: setViewModel, a change in files, and invalidateAll. executeBindings then takes
 * a snapshot of the bits, clears them and applies the change. Because all three bits share the
 * mask 0x7, any one of them re-reads the whole chain from the view model down to the list.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentGuidesFileListBindingImpl extends FragmentGuidesFileListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views located by id go into slots 2 and 3 of the bindings array. Slots 0 and 1 hold the root
    // and fileList, which are found through their tags; the constructor clears those tags
    // afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
  }

  public FragmentGuidesFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, covering indices 0 to 3 in the order the private
    // constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGuidesFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the files LiveData, id 0, which onFieldChange dispatches.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.fileList.setTag(null);
    this.frameLayout3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass reads the view model even if
    // setViewModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but executeBindings tests 0x7, so bit 0x4 alone triggers the
        // full rebind.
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
    // 2: viewModel variable id
    if (2 == variableId) {
      setViewModel((taldarel.application.guides.folder.GuidesFileListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable taldarel.application.guides.folder.GuidesFileListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps any files change that is already pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        return onChangeViewModelFiles((androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFiles(androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>> ViewModelFiles, int fieldId) {
    switch (fieldId) {
      // 0: any property changed
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true reports that the binding became dirty; other field ids are ignored.
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing under the lock means a change arriving mid-bind sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<taldarel.model.Attachment>> viewModelFiles = null;
    taldarel.application.guides.folder.GuidesFileListViewModel viewModel = mViewModel;
    java.util.List<taldarel.model.Attachment> viewModelFilesGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.files
          viewModelFiles = viewModel.getFiles();
        }
        // Runs on every dirty pass, even when viewModelFiles is null, so slot 0 always tracks the
        // current view model's files rather than an earlier one's.
        updateLiveDataRegistration(0, viewModelFiles);

        if (viewModelFiles != null) {
          // read viewModel.files.getValue()
          viewModelFilesGetValue = viewModelFiles.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The list is null when the view model, its files LiveData or that LiveData's value is
        // null, so bindItems receives null in each of those cases.
        taldarel.application.guides.folder.GuidesFileListAdapter.bindItems(this.fileList, viewModelFilesGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.files
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
