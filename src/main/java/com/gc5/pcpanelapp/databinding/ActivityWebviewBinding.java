/*
 * Binds the activity_webview layout: a loading-screen frame, a MainWebView, and two included
 * sub-layouts that each get their own binding object. bind checks each child in order. For the two
 * included views, it first confirms that the include's root exists under its ID, then passes that
 * root to the nested binding's bind. Any exception the nested bind throws propagates out of this
 * one unchanged. The result holds ViewScreenLockBinding and ToolbarWebviewBinding as fields, not
 * raw views.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.gc5.pcpanelapp.webview.MainWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutWebViewLoadingScreen;

  @NonNull
  public final MainWebView mainWebView;

  /**
   * This field holds a binding rather than a view; the included view itself is reached through its
   * getRoot.
   */
  @NonNull
  public final ViewScreenLockBinding pinUnlockView;

  @NonNull
  public final ToolbarWebviewBinding toolbar;

  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutWebViewLoadingScreen, @NonNull MainWebView mainWebView,
      @NonNull ViewScreenLockBinding pinUnlockView, @NonNull ToolbarWebviewBinding toolbar) {
    this.rootView = rootView;
    this.frameLayoutWebViewLoadingScreen = frameLayoutWebViewLoadingScreen;
    this.mainWebView = mainWebView;
    this.pinUnlockView = pinUnlockView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the CoordinatorLayout of this layout. Attaching by hand
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout_webView_loadingScreen;
      FrameLayout frameLayoutWebViewLoadingScreen = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutWebViewLoadingScreen == null) {
        break missingId;
      }

      id = R.id.mainWebView;
      MainWebView mainWebView = (MainWebView) rootView.findViewById(id);
      if (mainWebView == null) {
        break missingId;
      }

      id = R.id.pinUnlockView;
      // Looked up as a plain View because this ID marks an included layout's root. The null check
      // must come before the nested bind, which would otherwise receive null.
      View pinUnlockView = rootView.findViewById(id);
      if (pinUnlockView == null) {
        break missingId;
      }
      ViewScreenLockBinding binding_pinUnlockView = ViewScreenLockBinding.bind(pinUnlockView);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built only after the pin-unlock binding succeeds, so a
      // failure in the earlier include stops the call before this one is reached.
      ToolbarWebviewBinding binding_toolbar = ToolbarWebviewBinding.bind(toolbar);

      // The root is cast only once all four children are resolved; a root of another type throws
      // ClassCastException here.
      return new ActivityWebviewBinding((CoordinatorLayout) rootView,
          frameLayoutWebViewLoadingScreen, mainWebView, binding_pinUnlockView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
