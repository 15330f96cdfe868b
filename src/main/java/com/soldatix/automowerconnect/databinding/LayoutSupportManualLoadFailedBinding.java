/*
 * Wraps the layout shown when the manual fails to load, so callers reach its retry button,
 * container, image and message text through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. getRoot hands back the top
 * LinearLayout for placing in a hierarchy.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class LayoutSupportManualLoadFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout layoutDocFail;

  @NonNull
  public final ImageView manualLoadFailed;

  @NonNull
  public final TextView textDoccumentLoadFailed;

  /**
   * Private, so every instance comes from bind, and each field has already passed a null check by
   * the time it is stored.
   */
  private LayoutSupportManualLoadFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull RelativeLayout layoutDocFail,
      @NonNull ImageView manualLoadFailed, @NonNull TextView textDoccumentLoadFailed) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutDocFail = layoutDocFail;
    this.manualLoadFailed = manualLoadFailed;
    this.textDoccumentLoadFailed = textDoccumentLoadFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportManualLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToParent false lets the inflater give the root layout
   * params suited to that parent while the add stays here. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutSupportManualLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_support_manual_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportManualLoadFailedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in field order, so if layout_doc_fail and text_doccument_load_failed are
    // both absent, only layout_doc_fail is reported.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_doc_fail;
      RelativeLayout layoutDocFail = rootView.findViewById(id);
      if (layoutDocFail == null) {
        break missingId;
      }

      id = R.id.manual_load_failed;
      ImageView manualLoadFailed = rootView.findViewById(id);
      if (manualLoadFailed == null) {
        break missingId;
      }

      id = R.id.text_doccument_load_failed;
      TextView textDoccumentLoadFailed = rootView.findViewById(id);
      if (textDoccumentLoadFailed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new LayoutSupportManualLoadFailedBinding((LinearLayout) rootView, btnRetry,
          layoutDocFail, manualLoadFailed, textDoccumentLoadFailed);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the absent
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
