/*
 * Binds the video embed screen to typed references: an app bar, a loading overlay, a toolbar and a
 * WebView, under a CoordinatorLayout root. inflate builds the tree and hands it to bind. bind
 * finds the four children in a fixed order and builds the binding only when all four are present;
 * the first one missing is named in a NullPointerException. The ids come from R classes in other
 * packages rather than this package's own.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

public final class ActivityVideoEmbedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Overlay type from a shared UI package; the lookup below returns it as this type without a
   * separate check.
   */
  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView videoWebview;

  private ActivityVideoEmbedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadingOverlay loadingOverlay,
      @NonNull Toolbar toolbar, @NonNull WebView videoWebview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
    this.videoWebview = videoWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root joins it only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEmbedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: appBarLayout, loadingOverlay, toolbar, video_webview. For
    // example, if both loadingOverlay and video_webview are absent, the break happens at
    // loadingOverlay and the message names it.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The toolbar id comes from a different R class than the other three ids in this method.
      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.video_webview;
      WebView videoWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoWebview == null) {
        break missingId;
      }

      // Constructor arguments must stay in this order: rootView, appBarLayout, loadingOverlay,
      // toolbar, videoWebview. A root that is not a CoordinatorLayout fails this cast.
      return new ActivityVideoEmbedBinding((CoordinatorLayout) rootView, appBarLayout,
          loadingOverlay, toolbar, videoWebview);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
