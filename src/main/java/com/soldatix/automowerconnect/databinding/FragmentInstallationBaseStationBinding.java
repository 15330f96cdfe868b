/*
 * Holds a ConstraintLayout-rooted installation screen together with its continue button,
 * description, image and title, each found once by bind. Both inflate overloads feed into bind,
 * which either returns an instance with all four views or throws, naming the first view that is
 * missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentInstallationBaseStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields can be
   * null.
   */
  private FragmentInstallationBaseStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull TextView description, @NonNull ImageView imageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.description = description;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationBaseStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationBaseStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attachment is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_installation_base_station, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationBaseStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order decides which failure is reported: buttonContinue is checked first and title last, so
    // with several views absent the earliest one in this sequence names the error.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentInstallationBaseStationBinding((ConstraintLayout) rootView, buttonContinue,
          description, imageView, title);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
