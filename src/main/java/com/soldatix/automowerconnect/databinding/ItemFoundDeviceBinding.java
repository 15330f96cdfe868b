/*
 * Turns the item_found_device layout into an object whose final fields point straight at its
 * RelativeLayout root and five children: two ImageViews, a LinearLayout and two TextViews. Both
 * inflate overloads end in bind, which finds each child by id once and passes them to the private
 * constructor, so callers need no further findViewById calls. If any of the five ids is absent,
 * bind throws rather than returning a partial binding.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemFoundDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewExtra;

  @NonNull
  public final TextView textViewName;

  private ItemFoundDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView6,
      @NonNull ImageView imageViewDevice, @NonNull LinearLayout layout,
      @NonNull TextView textViewExtra, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageViewDevice = imageViewDevice;
    this.layout = layout;
    this.textViewExtra = textViewExtra;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching is wanted, because with true the inflater returns the
    // parent rather than the new view. Passing parent still lets it build matching layout params,
    // and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_found_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and lands at the throw with id naming the failed lookup. For
    // example, if only textViewExtra is absent, the first three views resolve, id becomes
    // R.id.textViewExtra, and textViewName is never searched.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewDevice;
      ImageView imageViewDevice = (ImageView) rootView.findViewById(id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewExtra;
      TextView textViewExtra = (TextView) rootView.findViewById(id);
      if (textViewExtra == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemFoundDeviceBinding((RelativeLayout) rootView, imageView6, imageViewDevice,
          layout, textViewExtra, textViewName);
    }
    // getResourceName gives the package:type/entry form of the id, so the message ends in
    // something like id/textViewExtra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
