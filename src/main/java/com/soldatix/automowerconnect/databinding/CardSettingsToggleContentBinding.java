/*
 * Binds the card_settings_toggle_content layout under a LinearLayout root. It exposes a button, an
 * android.widget.Switch and two text views as final fields. inflate produces the tree and forwards
 * it to bind. bind checks the four IDs in order and throws on the first missing one, so a returned
 * binding always has every field set.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class CardSettingsToggleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Switch switchSettingEnabled;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  private CardSettingsToggleContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAction, @NonNull Switch switchSettingEnabled,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.switchSettingEnabled = switchSettingEnabled;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsToggleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsToggleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.card_settings_toggle_content, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsToggleContentBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    // The order of lookups decides which ID is reported. For example, if both the switch and
    // textViewName are missing, only R.id.switchSettingEnabled appears in the message.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = (Button) rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.switchSettingEnabled;
      // The view with this ID must be an android.widget.Switch or a subclass; a different widget
      // type fails the cast with ClassCastException rather than the missing-view message.
      Switch switchSettingEnabled = (Switch) rootView.findViewById(id);
      if (switchSettingEnabled == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new CardSettingsToggleContentBinding((LinearLayout) rootView, buttonAction,
          switchSettingEnabled, textViewDescription, textViewName);
    }
    // Turns the numeric ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
