/*
 * Wraps the pairing time-and-date layout in an object whose final fields point straight at its
 * views: a RelativeLayout root with three buttons, two nested RelativeLayouts and four text views.
 * Both inflate overloads inflate R.layout.fragment_pairing_time_date and pass the root to bind.
 * bind looks up every child by ID once, then either builds the binding through the private
 * constructor or throws NullPointerException naming the first ID it could not find. Callers then
 * read the fields instead of calling findViewById again, and getRoot returns the root view.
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

import com.soldatix.automowerconnect.R;

public final class FragmentPairingTimeDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonEditDate;

  @NonNull
  public final Button buttonEditTime;

  @NonNull
  public final RelativeLayout linearLayout4;

  @NonNull
  public final RelativeLayout linearLayout5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null before calling it.
   */
  private FragmentPairingTimeDateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonContinue, @NonNull Button buttonEditDate,
      @NonNull Button buttonEditTime, @NonNull RelativeLayout linearLayout4,
      @NonNull RelativeLayout linearLayout5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textViewDate, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonEditDate = buttonEditDate;
    this.buttonEditTime = buttonEditTime;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingTimeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so it returns the layout's own root
    // rather than parent, which is the view bind must receive. A given parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pairing_time_date, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingTimeDateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonEditDate;
      Button buttonEditDate = rootView.findViewById(id);
      if (buttonEditDate == null) {
        break missingId;
      }

      id = R.id.buttonEditTime;
      Button buttonEditTime = rootView.findViewById(id);
      if (buttonEditTime == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      RelativeLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      RelativeLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentPairingTimeDateBinding((RelativeLayout) rootView, buttonContinue,
          buttonEditDate, buttonEditTime, linearLayout4, linearLayout5, textView6, textView7,
          textViewDate, textViewTime);
    }
    // id still holds the lookup that failed. If buttonContinue and buttonEditDate are found but
    // buttonEditTime is not, the message ends with the resource name of R.id.buttonEditTime, of
    // the form package:id/buttonEditTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
