/*
 * Declares the data-binding holder for the progress photos list layout: ten view references plus a
 * bindable ProgressPhotosListViewModel variable. Concrete subclasses implement setViewModel and do
 * the actual view updates; this class only stores the views and returns the current model. All
 * static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with this
 * layout's resource ID. When no component is given, they pass DataBindingUtil's default component,
 * and the library supplies the binding class registered for the layout.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldarel.ptd.R;

import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentProgressPhotosListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final FloatingActionButton progressPhotoAddBtn;

  @NonNull
  public final ConstraintLayout progressPhotoCompare;

  @NonNull
  public final Button progressPhotoCompareBtn;

  @NonNull
  public final RecyclerView progressPhotosListView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ProgressPhotosListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments arrive already resolved from the layout.
   */
  protected FragmentProgressPhotosListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout empty, ImageView imageView31,
      LoadingOverlay loadingOverlay, FloatingActionButton progressPhotoAddBtn,
      ConstraintLayout progressPhotoCompare, Button progressPhotoCompareBtn,
      RecyclerView progressPhotosListView, TextView textView24, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.empty = empty;
    this.imageView31 = imageView31;
    this.loadingOverlay = loadingOverlay;
    this.progressPhotoAddBtn = progressPhotoAddBtn;
    this.progressPhotoCompare = progressPhotoCompare;
    this.progressPhotoCompareBtn = progressPhotoCompareBtn;
    this.progressPhotosListView = progressPhotosListView;
    this.textView24 = textView24;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark the dependent views dirty and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ProgressPhotosListViewModel viewModel);

  @Nullable
  public ProgressPhotosListViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentProgressPhotosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot as LayoutInflater
    // does, and returns the binding registered for the layout.
    return ViewDataBinding.<FragmentProgressPhotosListBinding>inflateInternal(inflater, R.layout.fragment_progress_photos_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressPhotosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no container's layout params are applied.
    return ViewDataBinding.<FragmentProgressPhotosListBinding>inflateInternal(inflater, R.layout.fragment_progress_photos_list, null, false, component);
  }

  public static FragmentProgressPhotosListBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressPhotosListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds or returns the binding for the given view using this layout's ID, and the result
    // is cast to this type.
    return (FragmentProgressPhotosListBinding)bind(component, view, R.layout.fragment_progress_photos_list);
  }
}
