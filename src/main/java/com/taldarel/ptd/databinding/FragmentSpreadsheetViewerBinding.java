package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentSpreadsheetViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView coachingSpreadsheetWebview;

  private FragmentSpreadsheetViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView coachingSpreadsheetWebview) {
    this.rootView = rootView;
    this.coachingSpreadsheetWebview = coachingSpreadsheetWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpreadsheetViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpreadsheetViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spreadsheet_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpreadsheetViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.coaching_spreadsheet_webview;
      WebView coachingSpreadsheetWebview = ViewBindings.findChildViewById(rootView, id);
      if (coachingSpreadsheetWebview == null) {
        break missingId;
      }

      return new FragmentSpreadsheetViewerBinding((RelativeLayout) rootView,
          coachingSpreadsheetWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
