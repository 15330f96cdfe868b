/*
 * Binds the PIN layout, a ScrollView root, into final fields. It holds an EditText, an ImageView,
 * two LinearLayouts (layoutEnterPin and layoutMowerBlocked) and six text views. inflate creates
 * the view tree from R.layout.fragment_pin, and bind resolves all ten children by ID in a fixed
 * order. bind stops at the first missing child and throws NullPointerException with its resource
 * name. Every field is assigned only from a non-null lookup, so code holding a FragmentPinBinding
 * can use its fields without null checks.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPinBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; bind casts the root it is given to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like the other public fields, set once in the constructor and never reassigned, so it refers
   * to the view in whichever tree bind was given.
   */
  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final ImageView imageViewMower;

  @NonNull
  public final LinearLayout layoutEnterPin;

  @NonNull
  public final LinearLayout layoutMowerBlocked;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewBlockedTime;

  @NonNull
  public final TextView textViewBlockedTitle;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewForgotPIN;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Takes views already resolved by bind; the argument order matches the order of the lookups
   * there.
   */
  private FragmentPinBinding(@NonNull ScrollView rootView, @NonNull EditText editTextPin,
      @NonNull ImageView imageViewMower, @NonNull LinearLayout layoutEnterPin,
      @NonNull LinearLayout layoutMowerBlocked, @NonNull TextView textView4,
      @NonNull TextView textViewBlockedTime, @NonNull TextView textViewBlockedTitle,
      @NonNull TextView textViewErrorMessage, @NonNull TextView textViewForgotPIN,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextPin = editTextPin;
    this.imageViewMower = imageViewMower;
    this.layoutEnterPin = layoutEnterPin;
    this.layoutMowerBlocked = layoutMowerBlocked;
    this.textView4 = textView4;
    this.textViewBlockedTime = textViewBlockedTime;
    this.textViewBlockedTitle = textViewBlockedTitle;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewForgotPIN = textViewForgotPIN;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned View is the root itself, which
    // bind needs for its ScrollView cast; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      // Manual attach: calling with attachToParent true and a null parent throws here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.editTextPin;
      EditText editTextPin = rootView.findViewById(id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.imageViewMower;
      ImageView imageViewMower = rootView.findViewById(id);
      if (imageViewMower == null) {
        break missingId;
      }

      id = R.id.layoutEnterPin;
      LinearLayout layoutEnterPin = rootView.findViewById(id);
      if (layoutEnterPin == null) {
        break missingId;
      }

      id = R.id.layoutMowerBlocked;
      LinearLayout layoutMowerBlocked = rootView.findViewById(id);
      if (layoutMowerBlocked == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textViewBlockedTime;
      TextView textViewBlockedTime = rootView.findViewById(id);
      if (textViewBlockedTime == null) {
        break missingId;
      }

      id = R.id.textViewBlockedTitle;
      TextView textViewBlockedTitle = rootView.findViewById(id);
      if (textViewBlockedTitle == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewForgotPIN;
      TextView textViewForgotPIN = rootView.findViewById(id);
      if (textViewForgotPIN == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All ten views were found; rootView must be a ScrollView or this cast throws
      // ClassCastException.
      return new FragmentPinBinding((ScrollView) rootView, editTextPin, imageViewMower,
          layoutEnterPin, layoutMowerBlocked, textView4, textViewBlockedTime, textViewBlockedTitle,
          textViewErrorMessage, textViewForgotPIN, textViewTitle);
    }
    // If textViewTitle, the last lookup, is the only missing view, id equals R.id.textViewTitle.
    // getResourceName turns it into a name of the form package:id/textViewTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
