/*
 * Binds the view_web_popup layout, rooted in a custom PopupView, to its close button, handle,
 * title and WebView. The inflate overloads create the tree and pass its root to bind. bind finds
 * the four children by id in order and constructs the instance only after all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.gc5.pcpanelapp.webview.PopupView;

public final class ViewWebPopupBinding implements ViewBinding {
  @NonNull
  private final PopupView rootView;

  @NonNull
  public final ImageButton closePopupButton;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares under
   * popupHandle.
   */
  @NonNull
  public final View popupHandle;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final WebView popupWebView;

  private ViewWebPopupBinding(@NonNull PopupView rootView,
      @NonNull ImageButton closePopupButton, @NonNull View popupHandle,
      @NonNull TextView popupTitle, @NonNull WebView popupWebView) {
    this.rootView = rootView;
    this.closePopupButton = closePopupButton;
    this.popupHandle = popupHandle;
    this.popupTitle = popupTitle;
    this.popupWebView = popupWebView;
  }

  @Override
  @NonNull
  public PopupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the popup detached, with no parent to resolve its root layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the PopupView itself. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_web_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closePopupButton;
      ImageButton closePopupButton = rootView.findViewById(id);
      if (closePopupButton == null) {
        break missingId;
      }

      id = R.id.popupHandle;
      View popupHandle = rootView.findViewById(id);
      if (popupHandle == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popupWebView;
      // The WebView is looked up last, so it is reported missing only when the close button,
      // handle and title were all found.
      WebView popupWebView = rootView.findViewById(id);
      if (popupWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a PopupView.
      return new ViewWebPopupBinding((PopupView) rootView, closePopupButton, popupHandle,
          popupTitle, popupWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
