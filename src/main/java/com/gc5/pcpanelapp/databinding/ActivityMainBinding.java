/*
 * Wraps the activity_main layout so callers reach its two buttons and its RecyclerView through
 * typed fields instead of repeated lookups. Callers get an instance from inflate, which builds the
 * view tree and hands its root to bind, or they call bind directly on a tree that already exists.
 * bind resolves every child once and throws as soon as one is missing; the constructor only stores
 * what bind found.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fabAdd;

  @NonNull
  public final View fabSettings;

  @NonNull
  public final RecyclerView recyclerWebviews;

  private ActivityMainBinding(@NonNull View rootView, @NonNull View fabAdd,
      @NonNull View fabSettings, @NonNull RecyclerView recyclerWebviews) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabSettings = fabSettings;
    this.recyclerWebviews = recyclerWebviews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, which is the view bind expects. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a break leaves the block, the code
    // after it can name the view that was missing.
    int id;
    missingId: {
      id = R.id.fab_add;
      View fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_settings;
      View fabSettings = rootView.findViewById(id);
      if (fabSettings == null) {
        break missingId;
      }

      id = R.id.recycler_webviews;
      RecyclerView recyclerWebviews = (RecyclerView) rootView.findViewById(id);
      if (recyclerWebviews == null) {
        break missingId;
      }

      return new ActivityMainBinding(rootView, fabAdd, fabSettings, recyclerWebviews);
    }
    // Example: if fab_add is found but fab_settings is not, id still holds R.id.fab_settings, and
    // the message ends with its resource name in the package:id/fab_settings form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
