/*
 * Exposes the empty note, the forms list, the loading overlay and the toolbar of the forms screen,
 * along with the view model the subclass binds to them. The static methods inflate the layout or
 * bind an existing view, each through ViewDataBinding, and return the subclass typed as this base.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.forms.list.FormsViewModel;
import taldarel.shared.ui.LoadingOverlay;

/**
 * Base type for fragment_forms. FragmentFormsBindingImpl supplies setViewModel and the binding
 * logic: the empty note follows the view model's displayEmpty.
 */
public abstract class FragmentFormsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView formsListView;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FormsViewModel mViewModel;

  /**
   * Views arrive already located by mapBindings. This constructor only stores them, so none of the
   * final fields can be swapped later.
   */
  protected FragmentFormsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, RecyclerView formsListView, LoadingOverlay loadingOverlay,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.formsListView = formsListView;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * Null is allowed; the bound views then see no LiveData and fall back to default values.
   */
  public abstract void setViewModel(@Nullable FormsViewModel viewModel);

  @Nullable
  public FormsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_forms and returns its binding through an unchecked type
    // argument, so the layout's binding must be this type or a subclass.
    return ViewDataBinding.<FragmentFormsBinding>inflateInternal(inflater, R.layout.fragment_forms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<FragmentFormsBinding>inflateInternal(inflater, R.layout.fragment_forms, null, false, component);
  }

  @NonNull
  public static FragmentFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_forms layout.
    return (FragmentFormsBinding)bind(component, view, R.layout.fragment_forms);
  }
}
