/*
 * Binds the activity_settings layout, whose root must be a CoordinatorLayout, and exposes its
 * fragment container and toolbar as typed fields. inflate creates the tree and passes its root to
 * bind. bind looks up each child by ID and calls the private constructor only when all are
 * present. Otherwise it throws with the resource name of the first ID it could not find.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSettings;

  @NonNull
  public final MaterialToolbar toolbarSettings;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentSettings,
      @NonNull MaterialToolbar toolbarSettings) {
    this.rootView = rootView;
    this.fragmentSettings = fragmentSettings;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false; adding it to
    // parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_settings;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // FragmentContainerView. Only a missing view leads to the exception below.
      FragmentContainerView fragmentSettings = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      MaterialToolbar toolbarSettings = (MaterialToolbar) rootView.findViewById(id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root of the wrong type fails
      // here with ClassCastException, not with the missing-ID message.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, fragmentSettings,
          toolbarSettings);
    }
    // id still holds the ID that failed, so the message names fragment_settings or
    // toolbar_settings, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
