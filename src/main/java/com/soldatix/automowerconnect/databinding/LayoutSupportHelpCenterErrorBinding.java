/*
 * Binds layout_support_help_center_error, a LinearLayout root containing a retry Button, an
 * ImageView, a RelativeLayout and a TextView, exposing all four as final fields. The inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and then call
 * bind, which finds the views by ID in order and either returns the binding or throws naming the
 * first ID it could not find.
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

public final class LayoutSupportHelpCenterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView imgManualLoadFailed;

  @NonNull
  public final RelativeLayout layoutDocFail;

  @NonNull
  public final TextView tvTextDocumentLoadFailed;

  private LayoutSupportHelpCenterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView imgManualLoadFailed,
      @NonNull RelativeLayout layoutDocFail, @NonNull TextView tvTextDocumentLoadFailed) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgManualLoadFailed = imgManualLoadFailed;
    this.layoutDocFail = layoutDocFail;
    this.tvTextDocumentLoadFailed = tvTextDocumentLoadFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportHelpCenterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportHelpCenterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own LinearLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.layout_support_help_center_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportHelpCenterErrorBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_manual_load_failed;
      ImageView imgManualLoadFailed = rootView.findViewById(id);
      if (imgManualLoadFailed == null) {
        break missingId;
      }

      // The RelativeLayout is a required child of the root, found the same way as the leaf views.
      id = R.id.layout_doc_fail;
      RelativeLayout layoutDocFail = rootView.findViewById(id);
      if (layoutDocFail == null) {
        break missingId;
      }

      id = R.id.tv_text_document_load_failed;
      TextView tvTextDocumentLoadFailed = rootView.findViewById(id);
      if (tvTextDocumentLoadFailed == null) {
        break missingId;
      }

      return new LayoutSupportHelpCenterErrorBinding((LinearLayout) rootView, btnRetry,
          imgManualLoadFailed, layoutDocFail, tvTextDocumentLoadFailed);
    }
    // Example: btn_retry and img_manual_load_failed found, layout_doc_fail absent: the third check
    // breaks out, tv_text_document_load_failed is never looked up, and layout_doc_fail is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
