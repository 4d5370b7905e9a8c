/*
 * Holds the views of the guides file list layout and a nullable GuidesFileListViewModel variable,
 * giving callers typed access without lookups by id. A subclass locates the four views and passes
 * them to the constructor, which stores each in a final field, so the set of views is fixed for
 * the binding's lifetime. The static inflate and bind factories all create instances through
 * ViewDataBinding against R.layout.fragment_guides_file_list. Their one-argument forms use
 * DataBindingUtil's default component. setViewModel is left to the subclass, which must write
 * mViewModel so that getViewModel returns what was set.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.guides.folder.GuidesFileListViewModel;

public abstract class FragmentGuidesFileListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass setter can store it; it stays null until setViewModel is called, and
   * getViewModel returns null until then.
   */
  @Bindable
  protected GuidesFileListViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, one slot for each
   * observable value the subclass watches.
   */
  protected FragmentGuidesFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView fileList, ConstraintLayout frameLayout3,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fileList = fileList;
    this.frameLayout3 = frameLayout3;
    this.toolbar = toolbar;
  }

  @Nullable
  public GuidesFileListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GuidesFileListViewModel viewModel);

  @NonNull
  public static FragmentGuidesFileListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root; root then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidesFileListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidesFileListBinding>inflateInternal(inflater, R.layout.fragment_guides_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidesFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidesFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentGuidesFileListBinding>inflateInternal(inflater, R.layout.fragment_guides_file_list, null, false, component);
  }

  public static FragmentGuidesFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidesFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_guides_file_list layout, since bind
    // resolves the binding class from the layout id.
    return (FragmentGuidesFileListBinding)bind(component, view, R.layout.fragment_guides_file_list);
  }
}
