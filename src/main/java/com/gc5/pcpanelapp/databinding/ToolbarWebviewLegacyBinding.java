/*
 * Binds the toolbar_webview_legacy layout: a ConstraintLayout root holding six ImageButtons and a
 * LinearLayout. The inflate overloads create the tree and delegate to bind, which looks up the
 * seven children in a fixed order. It constructs the instance only when every child is present;
 * the first absent id stops the remaining lookups and is reported in a NullPointerException.
 * Callers then reach each view through its public final field.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;

public final class ToolbarWebviewLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton mainMenuButton;

  @NonNull
  public final ImageButton switchConnectionButton;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageButton toolbarForward;

  @NonNull
  public final ImageButton toolbarHome;

  @NonNull
  public final ImageButton toolbarRefresh;

  @NonNull
  public final LinearLayout toolbarWebNav;

  /**
   * Private, so every instance passes through bind's checks. Each argument is stored in the field
   * of the same name and is never reassigned.
   */
  private ToolbarWebviewLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton mainMenuButton, @NonNull ImageButton switchConnectionButton,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarForward,
      @NonNull ImageButton toolbarHome, @NonNull ImageButton toolbarRefresh,
      @NonNull LinearLayout toolbarWebNav) {
    this.rootView = rootView;
    this.mainMenuButton = mainMenuButton;
    this.switchConnectionButton = switchConnectionButton;
    this.toolbarBack = toolbarBack;
    this.toolbarForward = toolbarForward;
    this.toolbarHome = toolbarHome;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarWebNav = toolbarWebNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebviewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is a detached root whose layout parameters come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebviewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the ConstraintLayout instead of the parent. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.toolbar_webview_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebviewLegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: if both mainMenuButton and toolbar_back
      // were missing, only mainMenuButton would be named.
      id = R.id.mainMenuButton;
      ImageButton mainMenuButton = rootView.findViewById(id);
      if (mainMenuButton == null) {
        break missingId;
      }

      id = R.id.switchConnectionButton;
      ImageButton switchConnectionButton = rootView.findViewById(id);
      if (switchConnectionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_forward;
      ImageButton toolbarForward = rootView.findViewById(id);
      if (toolbarForward == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      ImageButton toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.toolbar_refresh;
      ImageButton toolbarRefresh = rootView.findViewById(id);
      if (toolbarRefresh == null) {
        break missingId;
      }

      // The navigation container is checked last, so a layout without it still fails here after
      // all six buttons were found.
      id = R.id.toolbar_web_nav;
      LinearLayout toolbarWebNav = rootView.findViewById(id);
      if (toolbarWebNav == null) {
        break missingId;
      }

      // A ClassCastException results if the root handed to bind is not a ConstraintLayout.
      return new ToolbarWebviewLegacyBinding((ConstraintLayout) rootView, mainMenuButton,
          switchConnectionButton, toolbarBack, toolbarForward, toolbarHome, toolbarRefresh,
          toolbarWebNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
