/*
 * Holds typed references to the views of one inflated grid tile: a ConstraintLayout root with two
 * MaterialButtons, an ImageView and a TextView. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up every child by id and runs the private constructor only once all of
 * them are found, so a returned instance holds no null view.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.button.MaterialButton;

public final class GridTileContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGridTileAutostart;

  @NonNull
  public final MaterialButton buttonGridTileMenu;

  @NonNull
  public final ImageView imageViewGridTileMedia;

  @NonNull
  public final TextView textGridTileTitle;

  private GridTileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGridTileAutostart, @NonNull MaterialButton buttonGridTileMenu,
      @NonNull ImageView imageViewGridTileMedia, @NonNull TextView textGridTileTitle) {
    this.rootView = rootView;
    this.buttonGridTileAutostart = buttonGridTileAutostart;
    this.buttonGridTileMenu = buttonGridTileMenu;
    this.imageViewGridTileMedia = imageViewGridTileMedia;
    this.textGridTileTitle = textGridTileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the tile root itself. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_tile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTileContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_gridTile_autostart;
      MaterialButton buttonGridTileAutostart = rootView.findViewById(id);
      if (buttonGridTileAutostart == null) {
        break missingId;
      }

      id = R.id.button_gridTile_menu;
      MaterialButton buttonGridTileMenu = rootView.findViewById(id);
      if (buttonGridTileMenu == null) {
        break missingId;
      }

      id = R.id.imageView_gridTile_media;
      ImageView imageViewGridTileMedia = rootView.findViewById(id);
      if (imageViewGridTileMedia == null) {
        break missingId;
      }

      id = R.id.text_gridTile_title;
      TextView textGridTileTitle = rootView.findViewById(id);
      if (textGridTileTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new GridTileContentBinding((ConstraintLayout) rootView, buttonGridTileAutostart,
          buttonGridTileMenu, imageViewGridTileMedia, textGridTileTitle);
    }
    // Only the first absent view is reported, because later lookups never run. For example, a
    // missing text_gridTile_title gives a message ending in its full resource name, of the form
    // package:id/text_gridTile_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
