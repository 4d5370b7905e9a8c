/*
 * Exposes the views of the guides menu layout, 23 of them, together with a nullable
 * GuidesMenuViewModel variable. Every view is handed to the constructor by a subclass and stored
 * once in a final field. The static inflate and bind factories resolve instances through
 * ViewDataBinding against R.layout.fragment_guides_menu; the forms without a component argument
 * use DataBindingUtil's default. Applying the view model to the views is left to the subclass
 * through the abstract setViewModel.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.guides.menu.GuidesMenuViewModel;
import taldarel.shared.ui.LoadingOverlay;
import taldarel.shared.ui.RoundedTabBarView;

public abstract class FragmentGuidesMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final LinearLayout filesHeader;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final RecyclerView guidesFiles;

  @NonNull
  public final RecyclerView guidesFolders;

  @NonNull
  public final NestedScrollView guidesMenuScroll;

  @NonNull
  public final RecyclerView guidesResultsList;

  @NonNull
  public final LinearLayout guidesSearchResults;

  @NonNull
  public final RoundedTabBarView guidesTabBar;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final LinearLayout noGuides;

  @NonNull
  public final TextView noGuidesText;

  @NonNull
  public final LinearLayout searchNoResults;

  @NonNull
  public final TextView searchNoResultsText;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final ToggleButton togglePdf;

  @NonNull
  public final ToggleButton toggleSpreadsheet;

  @NonNull
  public final ToggleButton toggleTextDoc;

  @NonNull
  public final ToggleButton toggleVideo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected GuidesMenuViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, and subclasses pass views by
   * position. Swapping two parameters of the same type therefore compiles but mixes up views. This
   * applies to the three RecyclerViews, the four ToggleButtons, the four TextViews, the four
   * LinearLayouts and the two ImageViews.
   */
  protected FragmentGuidesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView fileCount, LinearLayout filesHeader,
      ConstraintLayout frameLayout3, RecyclerView guidesFiles, RecyclerView guidesFolders,
      NestedScrollView guidesMenuScroll, RecyclerView guidesResultsList,
      LinearLayout guidesSearchResults, RoundedTabBarView guidesTabBar, ImageView imageView39,
      ImageView imageView40, LoadingOverlay loadingOverlay, LinearLayout noGuides,
      TextView noGuidesText, LinearLayout searchNoResults, TextView searchNoResultsText,
      TextView textView31, ToggleButton togglePdf, ToggleButton toggleSpreadsheet,
      ToggleButton toggleTextDoc, ToggleButton toggleVideo, Toolbar toolbar) {
    // The base constructor must run first. _localFieldCount comes from the subclass and must match
    // the number of observable fields it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fileCount = fileCount;
    this.filesHeader = filesHeader;
    this.frameLayout3 = frameLayout3;
    this.guidesFiles = guidesFiles;
    this.guidesFolders = guidesFolders;
    this.guidesMenuScroll = guidesMenuScroll;
    this.guidesResultsList = guidesResultsList;
    this.guidesSearchResults = guidesSearchResults;
    this.guidesTabBar = guidesTabBar;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.loadingOverlay = loadingOverlay;
    this.noGuides = noGuides;
    this.noGuidesText = noGuidesText;
    this.searchNoResults = searchNoResults;
    this.searchNoResultsText = searchNoResultsText;
    this.textView31 = textView31;
    this.togglePdf = togglePdf;
    this.toggleSpreadsheet = toggleSpreadsheet;
    this.toggleTextDoc = toggleTextDoc;
    this.toggleVideo = toggleVideo;
    this.toolbar = toolbar;
  }

  @Nullable
  public GuidesMenuViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to store the value in mViewModel so that getViewModel reflects
   * it, and to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable GuidesMenuViewModel viewModel);

  @NonNull
  public static FragmentGuidesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_guides_menu and returns the binding whose type matches
    // that layout, so the cast to this class follows from the layout id.
    return ViewDataBinding.<FragmentGuidesMenuBinding>inflateInternal(inflater, R.layout.fragment_guides_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attachment means no layout parameters are taken from a
    // container.
    return ViewDataBinding.<FragmentGuidesMenuBinding>inflateInternal(inflater, R.layout.fragment_guides_menu, null, false, component);
  }

  public static FragmentGuidesMenuBinding bind(@NonNull View view) {
    // Use this for a view that has already been inflated; it binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidesMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_guides_menu layout, because bind
    // picks the binding class from that layout id.
    return (FragmentGuidesMenuBinding)bind(component, view, R.layout.fragment_guides_menu);
  }
}
