/*
 * Wraps the fragment_title_teaser_header layout, a LinearLayout root holding one required
 * TextView, tvTitleTeaser. The inflate methods create the view tree and pass it to bind. bind
 * looks up the TextView and throws a NullPointerException naming its ID when it is missing;
 * otherwise it builds the binding.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentTitleTeaserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleTeaser;

  private FragmentTitleTeaserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleTeaser) {
    this.rootView = rootView;
    this.tvTitleTeaser = tvTitleTeaser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleTeaserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleTeaserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment happens below, so bind receives the
    // inflated LinearLayout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_title_teaser_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleTeaserHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_teaser;
      TextView tvTitleTeaser = rootView.findViewById(id);
      if (tvTitleTeaser == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentTitleTeaserHeaderBinding((LinearLayout) rootView, tvTitleTeaser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
