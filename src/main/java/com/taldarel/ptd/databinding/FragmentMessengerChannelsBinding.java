/*
 * Declares the data-binding base for the messenger channels screen. It keeps final references to
 * the screen's views and a bindable MessengerChannelsViewModel, while an implementing class
 * supplies setViewModel and the actual binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_messenger_channels layout, and both bind
 * overloads go through ViewDataBinding.bind with the same layout. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(). The constructor
 * receives views that are already resolved and only stores them.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.taldarel.ptd.R;

import taldarel.application.messages.channels.MessengerChannelsViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentMessengerChannelsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final ConstraintLayout contentBlocker;

  @NonNull
  public final ConstraintLayout disabledAlert;

  @NonNull
  public final ConstraintLayout frameLayout10;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final LinearLayout searchNoResults;

  @NonNull
  public final TextView searchNoResultsText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null until an
   * implementation of setViewModel stores a model.
   */
  @Bindable
  protected MessengerChannelsViewModel mViewModel;

  protected FragmentMessengerChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView channelList,
      ConstraintLayout contentBlocker, ConstraintLayout disabledAlert,
      ConstraintLayout frameLayout10, ImageView imageView, ImageView imageView39,
      LoadingOverlay loadingOverlay, RecyclerView resultsList, LinearLayout searchNoResults,
      TextView searchNoResultsText, TextView textView4, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the implementing class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.channelList = channelList;
    this.contentBlocker = contentBlocker;
    this.disabledAlert = disabledAlert;
    this.frameLayout10 = frameLayout10;
    this.imageView = imageView;
    this.imageView39 = imageView39;
    this.loadingOverlay = loadingOverlay;
    this.resultsList = resultsList;
    this.searchNoResults = searchNoResults;
    this.searchNoResultsText = searchNoResultsText;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the layout-specific class decides how a new or null model is applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable MessengerChannelsViewModel viewModel);

  @Nullable
  public MessengerChannelsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessengerChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component registered through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding for it. The type
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentMessengerChannelsBinding>inflateInternal(inflater, R.layout.fragment_messenger_channels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessengerChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a standalone root that the caller must add to a container.
    return ViewDataBinding.<FragmentMessengerChannelsBinding>inflateInternal(inflater, R.layout.fragment_messenger_channels, null, false, component);
  }

  @NonNull
  public static FragmentMessengerChannelsBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessengerChannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root inflated from fragment_messenger_channels. The result is
    // cast to this abstract type, which the concrete binding extends.
    return (FragmentMessengerChannelsBinding)bind(component, view, R.layout.fragment_messenger_channels);
  }
}
