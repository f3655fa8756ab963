/*
 * Binds the activity_vieweditor layout into typed fields: five text inputs, each with its wrapping
 * layout, two checkboxes, a color picker with saturation and value bars, a save button and a
 * toolbar. bind walks the required IDs in a fixed order and stores each one in id before looking
 * it up. It breaks out of the labeled block at the first absent view, so the thrown message names
 * exactly that view. The single optional text view is looked up without touching id and may be
 * stored as null. inflate only builds the tree and delegates to bind.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

public final class ActivityVieweditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkBoxViewEditorAutologin;

  @NonNull
  public final CheckBox checkBoxViewEditorPin;

  @NonNull
  public final ColorPicker colorPickerViewEditor;

  @NonNull
  public final ExtendedFloatingActionButton fabViewEditorSave;

  /**
   * This is the only field that may be null, so code using it must check it first. bind guarantees
   * that every other field here is non-null.
   */
  @Nullable
  public final MaterialTextView materialTextView;

  @NonNull
  public final SaturationBar saturationBarViewEditor;

  /**
   * Each TextInputEditText has a matching TextInputLayout field below. The two are looked up by
   * separate IDs, so both IDs must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText textFieldViewEditorLogin;

  @NonNull
  public final TextInputEditText textFieldViewEditorName;

  @NonNull
  public final TextInputEditText textFieldViewEditorPassword;

  @NonNull
  public final TextInputEditText textFieldViewEditorPin;

  @NonNull
  public final TextInputEditText textFieldViewEditorUrl;

  @NonNull
  public final TextInputLayout textInputLayoutViewEditorLogin;

  @NonNull
  public final TextInputLayout textInputLayoutViewEditorName;

  @NonNull
  public final TextInputLayout textInputLayoutViewEditorPassword;

  @NonNull
  public final TextInputLayout textInputLayoutViewEditorPin;

  @NonNull
  public final TextInputLayout textInputLayoutViewEditorUrl;

  @NonNull
  public final MaterialToolbar toolbarViewEditor;

  @NonNull
  public final ValueBar valueBarViewEditor;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * except materialTextView.
   */
  private ActivityVieweditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox checkBoxViewEditorAutologin, @NonNull CheckBox checkBoxViewEditorPin,
      @NonNull ColorPicker colorPickerViewEditor,
      @NonNull ExtendedFloatingActionButton fabViewEditorSave,
      @Nullable MaterialTextView materialTextView,
      @NonNull SaturationBar saturationBarViewEditor,
      @NonNull TextInputEditText textFieldViewEditorLogin,
      @NonNull TextInputEditText textFieldViewEditorName,
      @NonNull TextInputEditText textFieldViewEditorPassword,
      @NonNull TextInputEditText textFieldViewEditorPin,
      @NonNull TextInputEditText textFieldViewEditorUrl,
      @NonNull TextInputLayout textInputLayoutViewEditorLogin,
      @NonNull TextInputLayout textInputLayoutViewEditorName,
      @NonNull TextInputLayout textInputLayoutViewEditorPassword,
      @NonNull TextInputLayout textInputLayoutViewEditorPin,
      @NonNull TextInputLayout textInputLayoutViewEditorUrl,
      @NonNull MaterialToolbar toolbarViewEditor, @NonNull ValueBar valueBarViewEditor) {
    this.rootView = rootView;
    this.checkBoxViewEditorAutologin = checkBoxViewEditorAutologin;
    this.checkBoxViewEditorPin = checkBoxViewEditorPin;
    this.colorPickerViewEditor = colorPickerViewEditor;
    this.fabViewEditorSave = fabViewEditorSave;
    this.materialTextView = materialTextView;
    this.saturationBarViewEditor = saturationBarViewEditor;
    this.textFieldViewEditorLogin = textFieldViewEditorLogin;
    this.textFieldViewEditorName = textFieldViewEditorName;
    this.textFieldViewEditorPassword = textFieldViewEditorPassword;
    this.textFieldViewEditorPin = textFieldViewEditorPin;
    this.textFieldViewEditorUrl = textFieldViewEditorUrl;
    this.textInputLayoutViewEditorLogin = textInputLayoutViewEditorLogin;
    this.textInputLayoutViewEditorName = textInputLayoutViewEditorName;
    this.textInputLayoutViewEditorPassword = textInputLayoutViewEditorPassword;
    this.textInputLayoutViewEditorPin = textInputLayoutViewEditorPin;
    this.textInputLayoutViewEditorUrl = textInputLayoutViewEditorUrl;
    this.toolbarViewEditor = toolbarViewEditor;
    this.valueBarViewEditor = valueBarViewEditor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVieweditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVieweditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout's own CoordinatorLayout rather than
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_vieweditor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVieweditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID that
    // failed.
    int id;
    missingId: {
      // Required views are checked in this order, and the first one missing decides the message.
      // If both checkboxes were absent, the message would name checkBox_viewEditor_autologin.
      id = R.id.checkBox_viewEditor_autologin;
      CheckBox checkBoxViewEditorAutologin = (CheckBox) rootView.findViewById(id);
      if (checkBoxViewEditorAutologin == null) {
        break missingId;
      }

      id = R.id.checkBox_viewEditor_pin;
      CheckBox checkBoxViewEditorPin = (CheckBox) rootView.findViewById(id);
      if (checkBoxViewEditorPin == null) {
        break missingId;
      }

      id = R.id.colorPicker_viewEditor;
      ColorPicker colorPickerViewEditor = (ColorPicker) rootView.findViewById(id);
      if (colorPickerViewEditor == null) {
        break missingId;
      }

      id = R.id.fab_viewEditor_save;
      // The cast throws ClassCastException if the view with this ID is some other type. Only
      // absence leads to the missing-ID exception.
      ExtendedFloatingActionButton fabViewEditorSave = (ExtendedFloatingActionButton) rootView.findViewById(id);
      if (fabViewEditorSave == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      MaterialTextView materialTextView = (MaterialTextView) rootView.findViewById(R.id.materialTextView);

      // The optional lookup above does not reassign id, so id still holds R.id.fab_viewEditor_save
      // until this line. That is harmless because the optional lookup never breaks out of the
      // block.
      id = R.id.saturationBar_viewEditor;
      SaturationBar saturationBarViewEditor = (SaturationBar) rootView.findViewById(id);
      if (saturationBarViewEditor == null) {
        break missingId;
      }

      id = R.id.textField_viewEditor_login;
      // The text fields are fetched before their TextInputLayouts. A layout missing both parts of
      // a pair therefore reports the field ID, not the layout ID.
      TextInputEditText textFieldViewEditorLogin = (TextInputEditText) rootView.findViewById(id);
      if (textFieldViewEditorLogin == null) {
        break missingId;
      }

      id = R.id.textField_viewEditor_name;
      TextInputEditText textFieldViewEditorName = (TextInputEditText) rootView.findViewById(id);
      if (textFieldViewEditorName == null) {
        break missingId;
      }

      id = R.id.textField_viewEditor_password;
      TextInputEditText textFieldViewEditorPassword = (TextInputEditText) rootView.findViewById(id);
      if (textFieldViewEditorPassword == null) {
        break missingId;
      }

      id = R.id.textField_viewEditor_pin;
      TextInputEditText textFieldViewEditorPin = (TextInputEditText) rootView.findViewById(id);
      if (textFieldViewEditorPin == null) {
        break missingId;
      }

      id = R.id.textField_viewEditor_url;
      TextInputEditText textFieldViewEditorUrl = (TextInputEditText) rootView.findViewById(id);
      if (textFieldViewEditorUrl == null) {
        break missingId;
      }

      id = R.id.textInputLayout_viewEditor_login;
      TextInputLayout textInputLayoutViewEditorLogin = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutViewEditorLogin == null) {
        break missingId;
      }

      id = R.id.textInputLayout_viewEditor_name;
      TextInputLayout textInputLayoutViewEditorName = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutViewEditorName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_viewEditor_password;
      TextInputLayout textInputLayoutViewEditorPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutViewEditorPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout_viewEditor_pin;
      TextInputLayout textInputLayoutViewEditorPin = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutViewEditorPin == null) {
        break missingId;
      }

      id = R.id.textInputLayout_viewEditor_url;
      TextInputLayout textInputLayoutViewEditorUrl = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutViewEditorUrl == null) {
        break missingId;
      }

      id = R.id.toolbar_viewEditor;
      MaterialToolbar toolbarViewEditor = (MaterialToolbar) rootView.findViewById(id);
      if (toolbarViewEditor == null) {
        break missingId;
      }

      id = R.id.valueBar_viewEditor;
      ValueBar valueBarViewEditor = (ValueBar) rootView.findViewById(id);
      if (valueBarViewEditor == null) {
        break missingId;
      }

      // The root cast comes last, after every required child is found, so a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityVieweditorBinding((CoordinatorLayout) rootView,
          checkBoxViewEditorAutologin, checkBoxViewEditorPin, colorPickerViewEditor,
          fabViewEditorSave, materialTextView, saturationBarViewEditor, textFieldViewEditorLogin,
          textFieldViewEditorName, textFieldViewEditorPassword, textFieldViewEditorPin,
          textFieldViewEditorUrl, textInputLayoutViewEditorLogin, textInputLayoutViewEditorName,
          textInputLayoutViewEditorPassword, textInputLayoutViewEditorPin,
          textInputLayoutViewEditorUrl, toolbarViewEditor, valueBarViewEditor);
    }
    // Example: if every view up to textField_viewEditor_name is found but
    // textField_viewEditor_password is absent, id holds R.id.textField_viewEditor_password.
    // getResourceName then yields a name ending in id/textField_viewEditor_password, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
