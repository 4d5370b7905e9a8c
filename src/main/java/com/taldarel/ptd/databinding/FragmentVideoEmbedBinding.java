/*
 * Binds the embedded video layout: a ConstraintLayout root with an app bar, toolbar, WebView and
 * loading overlay. The inflate overloads delegate to bind, which finds the child views by id and
 * throws naming the first one absent. relativeLayout4 is not looked up but set to the root itself,
 * so it and getRoot return the same object.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

public final class FragmentVideoEmbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView coachingVideoWebview;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVideoEmbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView coachingVideoWebview,
      @NonNull LoadingOverlay loadingOverlay, @NonNull ConstraintLayout relativeLayout4,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coachingVideoWebview = coachingVideoWebview;
    this.loadingOverlay = loadingOverlay;
    this.relativeLayout4 = relativeLayout4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, after inflating without attachment, so bind always gets
    // the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_video_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEmbedBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order appBarLayout, coaching_video_webview, loadingOverlay, toolbar.
    // The id variable holds whichever one failed when control leaves the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coaching_video_webview;
      WebView coachingVideoWebview = ViewBindings.findChildViewById(rootView, id);
      if (coachingVideoWebview == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // No lookup is made because this field names the root view. It is cast here, before the
      // toolbar check, so a root of the wrong type throws ClassCastException even when the toolbar
      // is missing.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root and relativeLayout4 arguments are the same view, cast twice.
      return new FragmentVideoEmbedBinding((ConstraintLayout) rootView, appBarLayout,
          coachingVideoWebview, loadingOverlay, relativeLayout4, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
