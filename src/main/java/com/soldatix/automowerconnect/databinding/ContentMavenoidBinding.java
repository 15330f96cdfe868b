/*
 * Binds a layout whose root is a RelativeLayout holding one WebView to a typed object. inflate
 * inflates the layout and passes its root to bind. bind finds the WebView by ID, casts the root to
 * RelativeLayout and builds the object, or throws NullPointerException naming the missing ID.
 * Unlike the other bindings here, getRoot returns a RelativeLayout, so the layout's root element
 * must be one.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentMavenoidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewHelpCenter;

  private ContentMavenoidBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewHelpCenter) {
    this.rootView = rootView;
    this.webViewHelpCenter = webViewHelpCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMavenoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMavenoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.content_mavenoid, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMavenoidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.webView_help_center;
      WebView webViewHelpCenter = rootView.findViewById(id);
      if (webViewHelpCenter == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new ContentMavenoidBinding((RelativeLayout) rootView, webViewHelpCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
