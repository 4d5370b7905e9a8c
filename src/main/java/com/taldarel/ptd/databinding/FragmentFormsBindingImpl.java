/*
 * Drives the visibility of the forms screen's empty note from the view model's displayEmpty
 * LiveData. Setting the model, or a change in that LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits, re-registers the observer on the current
 * LiveData and applies its value.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.forms.list.FormsViewModel;
import taldarel.shared.ui.LoadingOverlay;

/**
 * Implements setViewModel and the rebind cycle declared by FragmentFormsBinding.
 */
public class FragmentFormsBindingImpl extends FragmentFormsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and slot 1 the empty note, found by their tags; slots 2 to 4 are these
    // ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.forms_list_view, 3);
    sViewsWithIds.put(R.id.loadingOverlay, 4);
  }

  /**
   * All ones from this initializer, which runs before the constructor body; invalidateAll there
   * then sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentFormsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the empty note and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentFormsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the displayEmpty LiveData, registered at index 0 in executeBindings.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (LoadingOverlay) bindings[4]
        , (Toolbar) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Clears the binding tag mapBindings used to find the empty note, freeing the tag for other
    // use.
    this.empty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 displayEmpty changed, 0x2 the view model was replaced, 0x4 everything.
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
      setViewModel((FormsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FormsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists, so every other id returns false and causes no rebind.
        return onChangeViewModelDisplayEmpty((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDisplayEmpty(MutableLiveData<Integer> ViewModelDisplayEmpty, int fieldId) {
    // 0 means all properties changed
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelDisplayEmptyGetValue = 0;
    MutableLiveData<Integer> viewModelDisplayEmpty = null;
    FormsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.displayEmpty
          viewModelDisplayEmpty = viewModel.getDisplayEmpty();
        }
        // Moves the observer to the current LiveData, or removes it when the model is null;
        // updates arrive only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelDisplayEmpty);

        // read viewModel.displayEmpty.getValue()
        viewModelDisplayEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDisplayEmpty != null) ? viewModelDisplayEmpty.getValue() : null);
    }
    // Example: with no view model, or before displayEmpty has a value, safeUnbox gave 0, which is
    // View.VISIBLE, so the empty note shows.
    if ((dirtyFlags & 0x7L) != 0) {
      // The Integer is used as is, so displayEmpty must hold View.VISIBLE, INVISIBLE or GONE.
      this.empty.setVisibility(viewModelDisplayEmptyGetValue);
    }
  }
}
