/*
 * Holds typed references to the inflated activity_login_and_register layout: a RelativeLayout root
 * with two buttons, a text view, a button layout, a ViewPager and a CirclePageIndicator. Both
 * inflate overloads funnel into bind, which checks six child ids in turn. It either returns a
 * fully populated instance or throws, naming the first id it could not find. Every field is final
 * and non-null once construction succeeds.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldatix.automowerconnect.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityLoginAndRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bleRemoteButton;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView signInText;

  private ActivityLoginAndRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bleRemoteButton, @NonNull RelativeLayout buttonLayout,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager pager,
      @NonNull Button registerButton, @NonNull TextView signInText) {
    this.rootView = rootView;
    this.bleRemoteButton = bleRemoteButton;
    this.buttonLayout = buttonLayout;
    this.indicator = indicator;
    this.pager = pager;
    this.registerButton = registerButton;
    this.signInText = signInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_and_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Check order is ble_remote_button, buttonLayout, indicator, pager, register_button,
    // sign_in_text. With pager and sign_in_text both absent, the exception names pager.
    missingId: {
      id = R.id.ble_remote_button;
      Button bleRemoteButton = (Button) rootView.findViewById(id);
      if (bleRemoteButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast to CirclePageIndicator throws ClassCastException if the view with this id is of
      // another type, rather than breaking to the missing-id path.
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = (Button) rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = (TextView) rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all six lookups, so a wrong root type
      // is reported only when every child is found.
      return new ActivityLoginAndRegisterBinding((RelativeLayout) rootView, bleRemoteButton,
          buttonLayout, indicator, pager, registerButton, signInText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
