/*
 * Binds the toolbar_webview layout, whose root is an AppBarLayout containing a single
 * MaterialToolbar. The inflate overloads inflate the layout and delegate to bind, which finds the
 * toolbar by id and builds the instance only if it is present.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarWebviewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarWebView;

  private ToolbarWebviewBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialToolbar toolbarWebView) {
    this.rootView = rootView;
    this.toolbarWebView = toolbarWebView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the AppBarLayout itself. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar_webView;
      MaterialToolbar toolbarWebView = rootView.findViewById(id);
      if (toolbarWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not an AppBarLayout.
      return new ToolbarWebviewBinding((AppBarLayout) rootView, toolbarWebView);
    }
    // Reached only when the toolbar lookup returned null; the message carries the resource name of
    // toolbar_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
