/*
 * Gives code typed access to the rating layout's thirteen views and to its view model. The static
 * inflate methods create the binding for R.layout.fragment_app_rating, either under a parent or on
 * its own, while bind wraps a view already inflated from that layout. Each uses DataBindingUtil's
 * default component unless a component is passed. The concrete subclass chooses which views fill
 * these fields and how the model drives them.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.settings.appReview.AppRatingViewModel;

/**
 * Base type for the app rating prompt. It exposes the views as public final fields and holds the
 * bound AppRatingViewModel; the update logic is in FragmentAppRatingBindingImpl.
 */
public abstract class FragmentAppRatingBinding extends ViewDataBinding {
    public final android.widget.Button addFeedbackSubmit;
    public final android.widget.ImageView appIcon;
    public final android.widget.Button leaveRating;
    /**
     * rating1 to rating5 are separate fields with no shared list, so each star button has to be
     * wired on its own.
     */
    public final android.widget.ImageButton rating1;
    public final android.widget.ImageButton rating2;
    public final android.widget.ImageButton rating3;
    public final android.widget.ImageButton rating4;
    public final android.widget.ImageButton rating5;
    public final android.widget.Button ratingCancel;
    public final android.widget.TextView ratingCaption;
    /**
     * ratingPanel and storePanel are the two containers whose visibilities the subclass sets in
     * opposite ways from the model's ratingComplete.
     */
    public final android.widget.LinearLayout ratingPanel;
    public final android.widget.LinearLayout storePanel;
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected AppRatingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots; the thirteen views follow in the same
     * order as the fields and are stored once.
     */
    protected FragmentAppRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addFeedbackSubmit
        , android.widget.ImageView appIcon
        , android.widget.Button leaveRating
        , android.widget.ImageButton rating1
        , android.widget.ImageButton rating2
        , android.widget.ImageButton rating3
        , android.widget.ImageButton rating4
        , android.widget.ImageButton rating5
        , android.widget.Button ratingCancel
        , android.widget.TextView ratingCaption
        , android.widget.LinearLayout ratingPanel
        , android.widget.LinearLayout storePanel
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFeedbackSubmit = addFeedbackSubmit;
        this.appIcon = appIcon;
        this.leaveRating = leaveRating;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.ratingCancel = ratingCancel;
        this.ratingCaption = ratingCaption;
        this.ratingPanel = ratingPanel;
        this.storePanel = storePanel;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so that setting a model can also mark it dirty and schedule a rebind, while
     * getViewModel only reads the field.
     */
    public abstract void setViewModel(AppRatingViewModel ViewModel);

    public AppRatingViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAppRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view.
        return (FragmentAppRatingBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_app_rating, root, attachToRoot, component);
    }
    public static FragmentAppRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppRatingBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout params declared on the layout's root view are not applied, so
        // the caller attaches the view with its own.
        return (FragmentAppRatingBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_app_rating, null, false, component);
    }
    public static FragmentAppRatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppRatingBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentAppRatingBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_app_rating);
    }
}
