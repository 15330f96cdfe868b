/*
 * Binds the views of the fragment_meno layout, among them a ViewPager paired with a
 * CirclePageIndicator and a WebView, to typed public fields. Both inflate variants inflate
 * R.layout.fragment_meno and delegate to bind, and bind verifies all nine ids before constructing
 * anything. A caller that already holds a view from that layout can call bind directly; the
 * resulting object only holds references and keeps no other state.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.soldatix.automowerconnect.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Every field is final and non-null by construction, because bind returns only after each lookup
 * has succeeded and throws otherwise, so callers never need null checks on these references.
 */
public final class FragmentMenoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type directly without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton tvCallAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final ViewPager viewpagerMeno;

  @NonNull
  public final WebView webViewDescription;

  private FragmentMenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView imgDismiss,
      @NonNull CirclePageIndicator indicator, @NonNull ScrollView scrollView,
      @NonNull MaterialButton tvCallAction, @NonNull TextView tvDescription,
      @NonNull TextView tvTitleHeader, @NonNull ViewPager viewpagerMeno,
      @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.imgDismiss = imgDismiss;
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.tvCallAction = tvCallAction;
    this.tvDescription = tvDescription;
    this.tvTitleHeader = tvTitleHeader;
    this.viewpagerMeno = viewpagerMeno;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false; attaching, when asked for, is a separate addView step that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_meno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Nine lookups run in declaration order and stop at the first null; id is reassigned before
    // each one, so after a break it points at the missing view, for example R.id.img_dismiss if
    // only that view is absent.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Assigning the result to a CirclePageIndicator means a view of another type under this id
      // raises a ClassCastException instead of the missing-view error.
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_call_action;
      MaterialButton tvCallAction = rootView.findViewById(id);
      if (tvCallAction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = rootView.findViewById(id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.viewpager_meno;
      ViewPager viewpagerMeno = rootView.findViewById(id);
      if (viewpagerMeno == null) {
        break missingId;
      }

      id = R.id.webView_description;
      WebView webViewDescription = rootView.findViewById(id);
      if (webViewDescription == null) {
        break missingId;
      }

      // Needs the inflated root itself to be a ConstraintLayout, or this cast throws.
      return new FragmentMenoBinding((ConstraintLayout) rootView, buttonLayout, imgDismiss,
          indicator, scrollView, tvCallAction, tvDescription, tvTitleHeader, viewpagerMeno,
          webViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces as a NullPointerException, so code catching that type also catches a
    // layout that lacks one of the nine views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
