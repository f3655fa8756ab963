/*
 * Binds the dialog_connect layout, whose root must be a ScrollView, exposing five plain EditText
 * inputs and a color picker with its saturation and value bars. inflate builds the tree and passes
 * its root to bind. bind checks the eight required IDs in a fixed order, remembering each in id.
 * When all are found it builds the binding; otherwise it leaves the labeled block and throws a
 * NullPointerException naming the first missing ID.
 */
package com.gc5.pcpanelapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gc5.pcpanelapp.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

public final class DialogConnectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field uses the same ID names as the color controls in activity_vieweditor. findViewById
   * searches only below rootView, so each layout's binding finds its own views.
   */
  @NonNull
  public final ColorPicker colorPickerViewEditor;

  @NonNull
  public final EditText connectName;

  @NonNull
  public final EditText connectPassword;

  @NonNull
  public final EditText connectPin;

  @NonNull
  public final EditText connectUrl;

  @NonNull
  public final EditText connectUser;

  @NonNull
  public final SaturationBar saturationBarViewEditor;

  @NonNull
  public final ValueBar valueBarViewEditor;

  /**
   * Private so that the only way to get an instance is through bind, which has already confirmed
   * that every argument is non-null.
   */
  private DialogConnectBinding(@NonNull ScrollView rootView,
      @NonNull ColorPicker colorPickerViewEditor, @NonNull EditText connectName,
      @NonNull EditText connectPassword, @NonNull EditText connectPin, @NonNull EditText connectUrl,
      @NonNull EditText connectUser, @NonNull SaturationBar saturationBarViewEditor,
      @NonNull ValueBar valueBarViewEditor) {
    this.rootView = rootView;
    this.colorPickerViewEditor = colorPickerViewEditor;
    this.connectName = connectName;
    this.connectPassword = connectPassword;
    this.connectPin = connectPin;
    this.connectUrl = connectUrl;
    this.connectUser = connectUser;
    this.saturationBarViewEditor = saturationBarViewEditor;
    this.valueBarViewEditor = valueBarViewEditor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ScrollView root itself. It is then added
    // to parent only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block, so the throw can report the ID whose lookup
    // failed.
    int id;
    missingId: {
      // The color controls are checked before the text fields. If the picker and connect_url were
      // both missing, the message would name colorPicker_viewEditor.
      id = R.id.colorPicker_viewEditor;
      ColorPicker colorPickerViewEditor = (ColorPicker) rootView.findViewById(id);
      if (colorPickerViewEditor == null) {
        break missingId;
      }

      id = R.id.connect_name;
      // The cast to EditText also accepts subclasses, and a view of an unrelated type throws
      // ClassCastException rather than reaching the missing-ID path.
      EditText connectName = (EditText) rootView.findViewById(id);
      if (connectName == null) {
        break missingId;
      }

      id = R.id.connect_password;
      EditText connectPassword = (EditText) rootView.findViewById(id);
      if (connectPassword == null) {
        break missingId;
      }

      id = R.id.connect_pin;
      EditText connectPin = (EditText) rootView.findViewById(id);
      if (connectPin == null) {
        break missingId;
      }

      id = R.id.connect_url;
      EditText connectUrl = (EditText) rootView.findViewById(id);
      if (connectUrl == null) {
        break missingId;
      }

      id = R.id.connect_user;
      EditText connectUser = (EditText) rootView.findViewById(id);
      if (connectUser == null) {
        break missingId;
      }

      id = R.id.saturationBar_viewEditor;
      SaturationBar saturationBarViewEditor = (SaturationBar) rootView.findViewById(id);
      if (saturationBarViewEditor == null) {
        break missingId;
      }

      id = R.id.valueBar_viewEditor;
      ValueBar valueBarViewEditor = (ValueBar) rootView.findViewById(id);
      if (valueBarViewEditor == null) {
        break missingId;
      }

      // The root is cast after every child lookup, so a layout whose root is not a ScrollView
      // fails here with ClassCastException.
      return new DialogConnectBinding((ScrollView) rootView, colorPickerViewEditor, connectName,
          connectPassword, connectPin, connectUrl, connectUser, saturationBarViewEditor,
          valueBarViewEditor);
    }
    // Example: if connect_pin is absent, id holds R.id.connect_pin, and the message ends with the
    // resource name id/connect_pin from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
