/*
 * Declares the abstract binding for the fragment_dashboard layout. It holds final references to
 * the layout's views, which a subclass constructor passes in, and a @Bindable view model field
 * that the subclass fills through the abstract setViewModel. The static inflate overloads inflate
 * the layout and return its binding. bind wraps a view that is already inflated. The overloads
 * that take no component use DataBindingUtil's default component.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.dashboard.DashboardViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientFullname;

  @NonNull
  public final ImageView clientProfileImage;

  @NonNull
  public final LinearLayout clientSwitchInterlude;

  @NonNull
  public final TextView currentClientName;

  @NonNull
  public final ConstraintLayout dashboardCompactHeader;

  @NonNull
  public final ImageView dashboardCompactHeaderDivider;

  @NonNull
  public final TextView dashboardCompactTitle;

  @NonNull
  public final ConstraintLayout dashboardHeader;

  @NonNull
  public final ImageView dashboardHeaderImage;

  @NonNull
  public final ImageView dashboardMessengerBtn;

  @NonNull
  public final RecyclerView dashboardSchedule;

  @NonNull
  public final NestedScrollView dashboardScroll;

  @NonNull
  public final ImageView dashboardSettingsBtn;

  @NonNull
  public final LinearLayout dashboardTrainerExitBtn;

  @NonNull
  public final ImageView dashboardTrainerSettingsBtn;

  @NonNull
  public final TextView dashboardTrainerTitle;

  @NonNull
  public final TextView dashboardUpnextTitle;

  @NonNull
  public final TextView dashboardUsername;

  @NonNull
  public final RecyclerView dashboardWidgets;

  @NonNull
  public final TextView dashboardWidgetsTitle;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView53;

  /**
   * loadingOverlay is the app's own LoadingOverlay type rather than a platform widget.
   */
  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView msgBadge;

  @NonNull
  public final ImageButton msgButton;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout scheduleNoEvents;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView trainerName;

  @NonNull
  public final CardView trainerProfileCard;

  @NonNull
  public final ImageView trainerThumbnail;

  @NonNull
  public final LinearLayout trainerViewingBar;

  /**
   * Protected so the subclass's setViewModel can assign it; this class only reads it, in
   * getViewModel.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding and sizes its slots for observed fields. The
   * views are stored by parameter position, and many share a type, so a subclass that swaps two of
   * the same type still compiles but puts views under the wrong fields.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clientFullname, ImageView clientProfileImage, LinearLayout clientSwitchInterlude,
      TextView currentClientName, ConstraintLayout dashboardCompactHeader,
      ImageView dashboardCompactHeaderDivider, TextView dashboardCompactTitle,
      ConstraintLayout dashboardHeader, ImageView dashboardHeaderImage,
      ImageView dashboardMessengerBtn, RecyclerView dashboardSchedule,
      NestedScrollView dashboardScroll, ImageView dashboardSettingsBtn,
      LinearLayout dashboardTrainerExitBtn, ImageView dashboardTrainerSettingsBtn,
      TextView dashboardTrainerTitle, TextView dashboardUpnextTitle, TextView dashboardUsername,
      RecyclerView dashboardWidgets, TextView dashboardWidgetsTitle,
      ConstraintLayout frameLayout3, ImageView imageView31, ImageView imageView53,
      LoadingOverlay loadingOverlay, TextView msgBadge, ImageButton msgButton, TextView progress,
      LinearLayout scheduleNoEvents, TextView textView20, TextView textView24, TextView textView32,
      TextView textView8, TextView trainerName, CardView trainerProfileCard,
      ImageView trainerThumbnail, LinearLayout trainerViewingBar) {
    // The Java language requires the super call first, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clientFullname = clientFullname;
    this.clientProfileImage = clientProfileImage;
    this.clientSwitchInterlude = clientSwitchInterlude;
    this.currentClientName = currentClientName;
    this.dashboardCompactHeader = dashboardCompactHeader;
    this.dashboardCompactHeaderDivider = dashboardCompactHeaderDivider;
    this.dashboardCompactTitle = dashboardCompactTitle;
    this.dashboardHeader = dashboardHeader;
    this.dashboardHeaderImage = dashboardHeaderImage;
    this.dashboardMessengerBtn = dashboardMessengerBtn;
    this.dashboardSchedule = dashboardSchedule;
    this.dashboardScroll = dashboardScroll;
    this.dashboardSettingsBtn = dashboardSettingsBtn;
    this.dashboardTrainerExitBtn = dashboardTrainerExitBtn;
    this.dashboardTrainerSettingsBtn = dashboardTrainerSettingsBtn;
    this.dashboardTrainerTitle = dashboardTrainerTitle;
    this.dashboardUpnextTitle = dashboardUpnextTitle;
    this.dashboardUsername = dashboardUsername;
    this.dashboardWidgets = dashboardWidgets;
    this.dashboardWidgetsTitle = dashboardWidgetsTitle;
    this.frameLayout3 = frameLayout3;
    this.imageView31 = imageView31;
    this.imageView53 = imageView53;
    this.loadingOverlay = loadingOverlay;
    this.msgBadge = msgBadge;
    this.msgButton = msgButton;
    this.progress = progress;
    this.scheduleNoEvents = scheduleNoEvents;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView32 = textView32;
    this.textView8 = textView8;
    this.trainerName = trainerName;
    this.trainerProfileCard = trainerProfileCard;
    this.trainerThumbnail = trainerThumbnail;
    this.trainerViewingBar = trainerViewingBar;
  }

  /**
   * An implementation has to store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the new hierarchy is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_dashboard layout, because the lookup uses
   * that layout id.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it depends on the layout id matching this binding.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
