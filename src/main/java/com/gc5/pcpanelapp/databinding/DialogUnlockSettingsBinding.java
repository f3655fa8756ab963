/*
 * Binds the dialog_unlock_settings layout, whose root must be a ConstraintLayout, exposing a
 * password text field and the TextInputLayout around it. inflate builds the tree and passes its
 * root to bind. bind looks up the field first, then its layout, and returns a binding only when
 * both exist. Otherwise it throws with the name of the first missing ID.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUnlockSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this field and its TextInputLayout are guaranteed non-null once bind returns, so callers
   * can use either one without a check.
   */
  @NonNull
  public final TextInputEditText textFieldDialogUnlockPassword;

  @NonNull
  public final TextInputLayout textInputLayoutDialogUnlockPassword;

  private DialogUnlockSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textFieldDialogUnlockPassword,
      @NonNull TextInputLayout textInputLayoutDialogUnlockPassword) {
    this.rootView = rootView;
    this.textFieldDialogUnlockPassword = textFieldDialogUnlockPassword;
    this.textInputLayoutDialogUnlockPassword = textInputLayoutDialogUnlockPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's ConstraintLayout, not parent.
    // Adding it by hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textField_dialogUnlock_password;
      // The lookup order decides the error: if both views are absent, the message names
      // textField_dialogUnlock_password, because the field is checked before its layout.
      TextInputEditText textFieldDialogUnlockPassword = (TextInputEditText) rootView.findViewById(id);
      if (textFieldDialogUnlockPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout_dialogUnlock_password;
      TextInputLayout textInputLayoutDialogUnlockPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutDialogUnlockPassword == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type throws
      // ClassCastException here instead of the missing-ID message.
      return new DialogUnlockSettingsBinding((ConstraintLayout) rootView,
          textFieldDialogUnlockPassword, textInputLayoutDialogUnlockPassword);
    }
    // Example: if only textInputLayout_dialogUnlock_password is missing, id holds that ID, and the
    // message ends with its resource name in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
