/*
 * Binds the assessments layout to an AssessmentsViewModel and keeps the empty-state panel's
 * visibility in step with the model's displayEmpty LiveData. The constructor maps the views into
 * an array by index, passes them to the parent and marks everything dirty. setViewModel and
 * LiveData change callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those flags under the lock, re-registers the LiveData observer in slot 0
 * and applies the unboxed value as the panel's visibility.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bhappdevelopment.danekoengeter.R;
import com.google.android.material.appbar.AppBarLayout;

import taldarel.application.assessments.list.AssessmentsViewModel;
import taldarel.shared.ui.LoadingOverlay;

public class FragmentAssessmentsBindingImpl extends FragmentAssessmentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here, and the
    // constructor reads them as the root ConstraintLayout and the empty LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
    sViewsWithIds.put(R.id.assessments_list_view, 4);
    sViewsWithIds.put(com.taldarel.ptd.R.id.imageView31, 5);
    sViewsWithIds.put(com.taldarel.ptd.R.id.textView24, 6);
    sViewsWithIds.put(R.id.loadingOverlay, 7);
  }

  /**
   * Bit flags: 0x1 displayEmpty LiveData changed, 0x2 view model replaced, 0x4 full invalidation;
   * starting at -1 sets every bit before the first bind.
   */
  private long mDirtyFlags = -1L;

  public FragmentAssessmentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, covering slots 0 through 7 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAssessmentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields; slot 0 holds viewModel.displayEmpty.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (LoadingOverlay) bindings[7]
        , (TextView) bindings[6]
        , (Toolbar) bindings[3]
        );
    this.empty.setTag(null);
    this.frameLayout4.setTag(null);
    // Stores this binding on the root view so the binding can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x4 alone is enough because executeBindings tests the combined
        // mask 0x7.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial -1, means a rebind is due.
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
      setViewModel((AssessmentsViewModel) variable);
    }
    else {
      // Any other id is ignored and reported as not set, since this layout declares no other
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AssessmentsViewModel ViewModel) {
    // The field is assigned outside the lock; only the flag update is synchronized.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 2, the viewModel variable, before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so every other slot falls through to false.
        return onChangeViewModelDisplayEmpty((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDisplayEmpty(MutableLiveData<Integer> ViewModelDisplayEmpty, int fieldId) {
    // 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          // Only fieldId 0 marks the LiveData dirty and returns true; other ids return false and
          // trigger no rebind.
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
      // Copying and clearing under the lock means flags set by another thread during this pass
      // schedule a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelDisplayEmptyGetValueViewVISIBLEViewGONE = 0;
    MutableLiveData<Integer> viewModelDisplayEmpty = null;
    AssessmentsViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so a LiveData change, a new model or a full invalidation all
    // recompute the visibility.
    if ((dirtyFlags & 0x7L) != 0) {



        // With a null model the LiveData stays null, and registering null below drops any observer
        // held in slot 0.
        if (viewModel != null) {
          // read viewModel.displayEmpty
          viewModelDisplayEmpty = viewModel.getDisplayEmpty();
        }
        // Re-registering on every pass moves the observer to the new model's LiveData when the
        // model is swapped.
        updateLiveDataRegistration(0, viewModelDisplayEmpty);


        // read viewModel.displayEmpty.getValue()
        viewModelDisplayEmptyGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDisplayEmpty != null) ? viewModelDisplayEmpty.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The LiveData's Integer is used directly as a visibility constant: null (no model, no
      // LiveData or no value yet) unboxes to 0, which is View.VISIBLE, while a value of 8
      // (View.GONE) hides the panel.
      this.empty.setVisibility(viewModelDisplayEmptyGetValueViewVISIBLEViewGONE);
    }
  }
}
