/*
 * Data-binding base for the list_cell_result_tracking_option_item layout, holding its three views
 * that have ids: the option's title, the selected-state image and a divider image. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads
 * end in ViewDataBinding's bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views that the subclass
 * finds in the inflated tree.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Abstract base for list_cell_result_tracking_option_item: a chart axis option with its check mark.
 */
public abstract class ListCellResultTrackingOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemSelected;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final ImageView resultTrackingDivider;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes 0
   * because the layout has no variables.
   */
  protected ListCellResultTrackingOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemSelected, TextView optionTitle, ImageView resultTrackingDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelected = itemSelected;
    this.optionTitle = optionTitle;
    this.resultTrackingDivider = resultTrackingDivider;
  }

  @NonNull
  public static ListCellResultTrackingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellResultTrackingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCellResultTrackingOptionItemBinding>inflateInternal(inflater, R.layout.list_cell_result_tracking_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellResultTrackingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellResultTrackingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached and gets no layout params from a container, so
    // the caller must add it to a parent itself.
    return ViewDataBinding.<ListCellResultTrackingOptionItemBinding>inflateInternal(inflater, R.layout.list_cell_result_tracking_option_item, null, false, component);
  }

  public static ListCellResultTrackingOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellResultTrackingOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the layout id decides
    // which binding is built for it.
    return (ListCellResultTrackingOptionItemBinding)bind(component, view, R.layout.list_cell_result_tracking_option_item);
  }
}
