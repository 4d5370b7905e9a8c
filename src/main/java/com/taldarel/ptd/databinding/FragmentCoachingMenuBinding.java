/*
 * Typed view holder for the fragment_coaching_menu layout. It exposes the intro text and two
 * lists, plus a bindable view model whose setter a subclass supplies. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete binding and returns it
 * cast to this type. The overloads that take no component use DataBindingUtil's default one.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.coaching.menu.CoachingMenuViewModel;

/**
 * Binding for fragment_coaching_menu. Each final field is the view with that id, set once in the
 * constructor.
 */
public abstract class FragmentCoachingMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView coachingIntro;

  @NonNull
  public final RecyclerView coachingMenuItemsList;

  @NonNull
  public final RecyclerView coachingSearchList;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as is, which is null
   * until one is set.
   */
  @Bindable
  protected CoachingMenuViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it.
   */
  protected FragmentCoachingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coachingIntro, RecyclerView coachingMenuItemsList, RecyclerView coachingSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachingIntro = coachingIntro;
    this.coachingMenuItemsList = coachingMenuItemsList;
    this.coachingSearchList = coachingSearchList;
  }

  @Nullable
  public CoachingMenuViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CoachingMenuViewModel viewModel);

  @NonNull
  public static FragmentCoachingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new views are not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCoachingMenuBinding>inflateInternal(inflater, R.layout.fragment_coaching_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentCoachingMenuBinding>inflateInternal(inflater, R.layout.fragment_coaching_menu, null, false, component);
  }

  public static FragmentCoachingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist instead of inflating new ones. The cast relies on
    // ViewDataBinding building the binding class for fragment_coaching_menu.
    return (FragmentCoachingMenuBinding)bind(component, view, R.layout.fragment_coaching_menu);
  }
}
