/*
 * Binds a layout whose root is a single `Button`, so `bind` does no child lookups. The button
 * serves both as the root and as `buttonDurationTemplate`. `inflate` builds the view and passes it
 * straight to `bind`.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

import java.util.Objects;

public final class ItemDurationButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as `rootView`; both getters reach one button.
   */
  @NonNull
  public final Button buttonDurationTemplate;

  private ItemDurationButtonBinding(@NonNull Button rootView,
      @NonNull Button buttonDurationTemplate) {
    this.rootView = rootView;
    this.buttonDurationTemplate = buttonDurationTemplate;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by `addView`, so `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_duration_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null never throws, and a
    // binding with null fields would be returned.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type throws `ClassCastException` here.
    Button buttonDurationTemplate = (Button) rootView;
    return new ItemDurationButtonBinding((Button) rootView, buttonDurationTemplate);
  }
}
