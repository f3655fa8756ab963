/*
 * Binds the view_screen_lock layout, whose root is the custom ScreenLockView. The root holds ten
 * digit buttons, back and clear buttons, a dot container and a lock image. The inflate overloads
 * build the tree and pass its root to bind, which looks up these fourteen children by id in order
 * and builds the instance only if all are found. The root is exposed twice, through getRoot and
 * through the screenLockView field, and both refer to the same object.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.gc5.pcpanelapp.ui.lock.ScreenLockView;
import com.google.android.material.button.MaterialButton;

public final class ViewScreenLockBinding implements ViewBinding {
  /**
   * Same object as screenLockView; both come from the single view passed to bind.
   */
  @NonNull
  private final ScreenLockView rootView;

  @NonNull
  public final MaterialButton pin0;

  @NonNull
  public final MaterialButton pin1;

  @NonNull
  public final MaterialButton pin2;

  @NonNull
  public final MaterialButton pin3;

  @NonNull
  public final MaterialButton pin4;

  @NonNull
  public final MaterialButton pin5;

  @NonNull
  public final MaterialButton pin6;

  @NonNull
  public final MaterialButton pin7;

  @NonNull
  public final MaterialButton pin8;

  @NonNull
  public final MaterialButton pin9;

  @NonNull
  public final MaterialButton pinBack;

  @NonNull
  public final MaterialButton pinClear;

  @NonNull
  public final LinearLayout pinDotContainer;

  @NonNull
  public final ImageView pinLockImage;

  /**
   * Needs no id lookup: bind fills it by casting the root, so it is never a separate child view.
   */
  @NonNull
  public final ScreenLockView screenLockView;

  private ViewScreenLockBinding(@NonNull ScreenLockView rootView, @NonNull MaterialButton pin0,
      @NonNull MaterialButton pin1, @NonNull MaterialButton pin2, @NonNull MaterialButton pin3,
      @NonNull MaterialButton pin4, @NonNull MaterialButton pin5, @NonNull MaterialButton pin6,
      @NonNull MaterialButton pin7, @NonNull MaterialButton pin8, @NonNull MaterialButton pin9,
      @NonNull MaterialButton pinBack, @NonNull MaterialButton pinClear,
      @NonNull LinearLayout pinDotContainer, @NonNull ImageView pinLockImage,
      @NonNull ScreenLockView screenLockView) {
    this.rootView = rootView;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pinBack = pinBack;
    this.pinClear = pinClear;
    this.pinDotContainer = pinDotContainer;
    this.pinLockImage = pinLockImage;
    this.screenLockView = screenLockView;
  }

  @Override
  @NonNull
  public ScreenLockView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the lock view is created detached and its root layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the ScreenLockView itself rather than the
    // parent. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Digit buttons are looked up from pin_0 to pin_9, so the lowest-numbered missing digit is
      // the one reported. If pin_3 and pin_7 were both absent, only pin_3 would appear in the
      // exception.
      id = R.id.pin_0;
      MaterialButton pin0 = rootView.findViewById(id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin_1;
      MaterialButton pin1 = rootView.findViewById(id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      MaterialButton pin2 = rootView.findViewById(id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      MaterialButton pin3 = rootView.findViewById(id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      MaterialButton pin4 = rootView.findViewById(id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin_5;
      MaterialButton pin5 = rootView.findViewById(id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pin_6;
      MaterialButton pin6 = rootView.findViewById(id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.pin_7;
      MaterialButton pin7 = rootView.findViewById(id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.pin_8;
      MaterialButton pin8 = rootView.findViewById(id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.pin_9;
      MaterialButton pin9 = rootView.findViewById(id);
      if (pin9 == null) {
        break missingId;
      }

      // The back and clear buttons and the two display views are checked only after all ten digits
      // were found.
      id = R.id.pin_back;
      MaterialButton pinBack = rootView.findViewById(id);
      if (pinBack == null) {
        break missingId;
      }

      id = R.id.pin_clear;
      MaterialButton pinClear = rootView.findViewById(id);
      if (pinClear == null) {
        break missingId;
      }

      id = R.id.pin_dot_container;
      LinearLayout pinDotContainer = rootView.findViewById(id);
      if (pinDotContainer == null) {
        break missingId;
      }

      id = R.id.pin_lock_image;
      ImageView pinLockImage = rootView.findViewById(id);
      if (pinLockImage == null) {
        break missingId;
      }

      // This cast, and the one passed to the constructor, throw ClassCastException if bind
      // receives a root that is not a ScreenLockView.
      ScreenLockView screenLockView = (ScreenLockView) rootView;

      return new ViewScreenLockBinding((ScreenLockView) rootView, pin0, pin1, pin2, pin3, pin4,
          pin5, pin6, pin7, pin8, pin9, pinBack, pinClear, pinDotContainer, pinLockImage,
          screenLockView);
    }
    // Turns the id saved by the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
