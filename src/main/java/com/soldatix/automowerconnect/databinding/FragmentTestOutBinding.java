/*
 * Holds typed references to the views of the fragment_test_out layout, whose root is a ScrollView,
 * so callers can reach those views without their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which then delegate to bind, or hand an already inflated
 * root straight to bind. bind resolves the sixteen child IDs in a fixed order and wraps the
 * disconnectMessage view in its own ItemDisconnectedMessageBinding. It then passes everything to
 * the private constructor, and the first ID it cannot find aborts the whole binding with an
 * exception naming it.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

/**
 * Instances are created only by bind through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentTestOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonParkMower;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final TextView directionValue;

  /**
   * A nested binding rather than a plain view; the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final ItemDisconnectedMessageBinding disconnectMessage;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button stopTestButton;

  @NonNull
  public final View topPanel;

  /**
   * Only stores references, because bind has already checked every view for null before this runs.
   */
  private FragmentTestOutBinding(@NonNull ScrollView rootView, @NonNull View bottomPanel,
      @NonNull Button button, @NonNull Button buttonParkMower, @NonNull TextView description,
      @NonNull TextView descriptionHeader, @NonNull TextView directionLabel,
      @NonNull TextView directionValue, @NonNull ItemDisconnectedMessageBinding disconnectMessage,
      @NonNull TextView distance, @NonNull TextView distanceLabel, @NonNull TextView distanceValue,
      @NonNull TextView header, @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull Button stopTestButton, @NonNull View topPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.button = button;
    this.buttonParkMower = buttonParkMower;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.directionLabel = directionLabel;
    this.directionValue = directionValue;
    this.disconnectMessage = disconnectMessage;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.distanceValue = distanceValue;
    this.header = header;
    this.image = image;
    this.progressBar = progressBar;
    this.stopTestButton = stopTestButton;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so it returns the layout's own
    // root rather than the parent, and bind gets the ScrollView it expects. A given parent only
    // supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.fragment_test_out, parent, false);
    // Callers that pass true must also pass a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestOutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this block, so id
    // still holds the failing ID when the exception below is built. Because the lookups run in
    // this order, only the first missing view is reported.
    missingId: {
      id = R.id.bottomPanel;
      View bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_park_mower;
      Button buttonParkMower = rootView.findViewById(id);
      if (buttonParkMower == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionHeader;
      TextView descriptionHeader = rootView.findViewById(id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.directionLabel;
      TextView directionLabel = rootView.findViewById(id);
      if (directionLabel == null) {
        break missingId;
      }

      id = R.id.directionValue;
      TextView directionValue = rootView.findViewById(id);
      if (directionValue == null) {
        break missingId;
      }

      id = R.id.disconnectMessage;
      // Looked up as a plain View because only the include's root is needed here.
      // ItemDisconnectedMessageBinding.bind then resolves the included children and may throw for
      // one of those instead.
      View disconnectMessage = rootView.findViewById(id);
      if (disconnectMessage == null) {
        break missingId;
      }
      ItemDisconnectedMessageBinding binding_disconnectMessage = ItemDisconnectedMessageBinding.bind(disconnectMessage);

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = rootView.findViewById(id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = rootView.findViewById(id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stopTestButton;
      Button stopTestButton = rootView.findViewById(id);
      if (stopTestButton == null) {
        break missingId;
      }

      id = R.id.topPanel;
      View topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast expects rootView to be this layout's ScrollView root; a root of another type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentTestOutBinding((ScrollView) rootView, bottomPanel, button, buttonParkMower,
          description, descriptionHeader, directionLabel, directionValue, binding_disconnectMessage,
          distance, distanceLabel, distanceValue, header, image, progressBar, stopTestButton,
          topPanel);
    }
    // Example: if only directionValue is absent, the block is left with id equal to
    // R.id.directionValue, and the message ends in its full resource name, in the form
    // package:id/directionValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
