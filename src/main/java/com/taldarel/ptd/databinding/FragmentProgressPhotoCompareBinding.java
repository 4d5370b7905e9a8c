/*
 * Declares the typed view handle for the progress-photo comparison screen. It has final fields for
 * the root ConstraintLayout, the app bar, toolbar and grid, and for each of four photo tiles: its
 * container, image, date text and label text. Unlike the add screen it has no view model or bound
 * variable, so callers fill the tiles themselves through these fields. The inflate methods build a
 * new tree from the layout and the bind methods wrap an existing one; overloads without a
 * component pass the default component on.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public abstract class FragmentProgressPhotoCompareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The root of the layout, held in slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout frameLayout12;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Each tile n has the fields progressPhotoN, progressPhotoNDate, progressPhotoNImage and
   * progressPhotoNLabel, following the same pattern for n from 1 to 4.
   */
  @NonNull
  public final LinearLayout progressPhoto1;

  @NonNull
  public final TextView progressPhoto1Date;

  @NonNull
  public final ImageView progressPhoto1Image;

  @NonNull
  public final TextView progressPhoto1Label;

  @NonNull
  public final LinearLayout progressPhoto2;

  @NonNull
  public final TextView progressPhoto2Date;

  @NonNull
  public final ImageView progressPhoto2Image;

  @NonNull
  public final TextView progressPhoto2Label;

  @NonNull
  public final LinearLayout progressPhoto3;

  @NonNull
  public final TextView progressPhoto3Date;

  @NonNull
  public final ImageView progressPhoto3Image;

  @NonNull
  public final TextView progressPhoto3Label;

  @NonNull
  public final LinearLayout progressPhoto4;

  @NonNull
  public final TextView progressPhoto4Date;

  @NonNull
  public final ImageView progressPhoto4Image;

  @NonNull
  public final TextView progressPhoto4Label;

  /**
   * Toolbar inside appBarLayout, in slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the field order, with each tile's date text before its image. The subclass
   * passes 0 observed local fields.
   */
  protected FragmentProgressPhotoCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout frameLayout12,
      GridLayout gridLayout, LinearLayout progressPhoto1, TextView progressPhoto1Date,
      ImageView progressPhoto1Image, TextView progressPhoto1Label, LinearLayout progressPhoto2,
      TextView progressPhoto2Date, ImageView progressPhoto2Image, TextView progressPhoto2Label,
      LinearLayout progressPhoto3, TextView progressPhoto3Date, ImageView progressPhoto3Image,
      TextView progressPhoto3Label, LinearLayout progressPhoto4, TextView progressPhoto4Date,
      ImageView progressPhoto4Image, TextView progressPhoto4Label, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout12 = frameLayout12;
    this.gridLayout = gridLayout;
    this.progressPhoto1 = progressPhoto1;
    this.progressPhoto1Date = progressPhoto1Date;
    this.progressPhoto1Image = progressPhoto1Image;
    this.progressPhoto1Label = progressPhoto1Label;
    this.progressPhoto2 = progressPhoto2;
    this.progressPhoto2Date = progressPhoto2Date;
    this.progressPhoto2Image = progressPhoto2Image;
    this.progressPhoto2Label = progressPhoto2Label;
    this.progressPhoto3 = progressPhoto3;
    this.progressPhoto3Date = progressPhoto3Date;
    this.progressPhoto3Image = progressPhoto3Image;
    this.progressPhoto3Label = progressPhoto3Label;
    this.progressPhoto4 = progressPhoto4;
    this.progressPhoto4Date = progressPhoto4Date;
    this.progressPhoto4Image = progressPhoto4Image;
    this.progressPhoto4Label = progressPhoto4Label;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProgressPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comparison layout by resource id and casts the result to this type.
    return ViewDataBinding.<FragmentProgressPhotoCompareBinding>inflateInternal(inflater, R.layout.fragment_progress_photo_compare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressPhotoCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout parameters until it is attached.
    return ViewDataBinding.<FragmentProgressPhotoCompareBinding>inflateInternal(inflater, R.layout.fragment_progress_photo_compare, null, false, component);
  }

  public static FragmentProgressPhotoCompareBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressPhotoCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binder for the comparison layout id and casts it to this type.
    return (FragmentProgressPhotoCompareBinding)ViewDataBinding.bind(component, view, R.layout.fragment_progress_photo_compare);
  }
}
