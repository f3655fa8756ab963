/*
 * Binds the grid_tile layout, whose root must be a MaterialCardView wrapping one included
 * sub-layout. bind finds the included root by ID and hands it to GridTileContentBinding.bind. The
 * resulting nested binding is stored as the content field, so callers reach the tile's inner views
 * through content rather than through this class.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.card.MaterialCardView;

public final class GridTileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final GridTileContentBinding content;

  private GridTileBinding(@NonNull MaterialCardView rootView, @NonNull GridTileContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the tile's card view. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Fetched as a plain View because it is the root of an included layout. The null check must
      // come first so that the nested bind never receives null.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      GridTileContentBinding binding_content = GridTileContentBinding.bind(content);

      // The card cast comes after the nested binding is built, so a root of the wrong type fails
      // with ClassCastException only once content has resolved.
      return new GridTileBinding((MaterialCardView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
