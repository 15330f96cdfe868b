/*
 * Binds the card_settings_toggle layout: a CardView root with one required Button. inflate creates
 * the tree and defers to bind, which looks up the button and, if it is absent, throws an exception
 * naming its ID.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class CardSettingsToggleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonAction;

  private CardSettingsToggleBinding(@NonNull CardView rootView, @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate so that bind always receives the card root.
    View root = inflater.inflate(R.layout.card_settings_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsToggleBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    // With a single lookup, id always holds R.id.buttonAction whenever the code after this block
    // runs.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = (Button) rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new CardSettingsToggleBinding((CardView) rootView, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
