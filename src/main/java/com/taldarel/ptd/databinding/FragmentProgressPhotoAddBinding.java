/*
 * Declares the typed view handle for the progress-photo add screen. It has one final field for
 * each view with an id in that layout, plus the bindable view model slot that the concrete
 * subclass fills in. The static inflate methods create a new view tree from the layout, and the
 * bind methods wrap a view that already exists. Each overload without a component passes the
 * default component on to its deprecated twin, so every path ends in the same library call.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentProgressPhotoAddBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView dashboardScroll;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final TextInputLayout photoDate;

  @NonNull
  public final TextInputLayout photoDescription;

  @NonNull
  public final MaterialButton progressPhotoAdd;

  @NonNull
  public final Button progressPhotoAddPhoto;

  @NonNull
  public final ImageView progressPhotoImage;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view model last passed to setViewModel. The subclass reads it on each refresh; with
   * null, every bound view gets its empty default (null text, false, 0).
   */
  @Bindable
  protected ProgressPhotoAddViewModel mViewModel;

  /**
   * The subclass passes the views already cast, together with the count of observed local fields
   * it tracks. The references are final and set only here.
   */
  protected FragmentProgressPhotoAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, NestedScrollView dashboardScroll,
      ImageView imageView43, TextInputLayout photoDate, TextInputLayout photoDescription,
      MaterialButton progressPhotoAdd, Button progressPhotoAddPhoto, ImageView progressPhotoImage,
      SavingOverlay savingOverlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dashboardScroll = dashboardScroll;
    this.imageView43 = imageView43;
    this.photoDate = photoDate;
    this.photoDescription = photoDescription;
    this.progressPhotoAdd = progressPhotoAdd;
    this.progressPhotoAddPhoto = progressPhotoAddPhoto;
    this.progressPhotoImage = progressPhotoImage;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also marks the views for a refresh after storing the model.
   */
  public abstract void setViewModel(@Nullable ProgressPhotoAddViewModel viewModel);

  @Nullable
  public ProgressPhotoAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProgressPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the add layout by resource id and casts the result to this type.
    return ViewDataBinding.<FragmentProgressPhotoAddBinding>inflateInternal(inflater, R.layout.fragment_progress_photo_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no layout parameters from a container until it is
    // attached.
    return ViewDataBinding.<FragmentProgressPhotoAddBinding>inflateInternal(inflater, R.layout.fragment_progress_photo_add, null, false, component);
  }

  public static FragmentProgressPhotoAddBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressPhotoAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binder for the add layout id and casts it to this type.
    return (FragmentProgressPhotoAddBinding)ViewDataBinding.bind(component, view, R.layout.fragment_progress_photo_add);
  }
}
