/*
 * Binds the content_statistics_texts layout: a ConstraintLayout root holding three text views and
 * a title view, each exposed as a final field. Callers either inflate the layout here or pass an
 * existing root to bind. In both cases bind looks up statistics_text1, statistics_text2,
 * statistics_text3 and statistics_title in that order, and the binding is built only when none is
 * missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentStatisticsTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statisticsText1;

  @NonNull
  public final TextView statisticsText2;

  @NonNull
  public final TextView statisticsText3;

  @NonNull
  public final TextView statisticsTitle;

  private ContentStatisticsTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statisticsText1, @NonNull TextView statisticsText2,
      @NonNull TextView statisticsText3, @NonNull TextView statisticsTitle) {
    // Fields are assigned once here and are final, so a binding cannot be pointed at another tree
    // later.
    this.rootView = rootView;
    this.statisticsText1 = statisticsText1;
    this.statisticsText2 = statisticsText2;
    this.statisticsText3 = statisticsText3;
    this.statisticsTitle = statisticsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticsTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticsTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the explicit addView below keeps the return value
    // equal to the layout root whatever attachToParent is.
    View root = inflater.inflate(R.layout.content_statistics_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticsTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statistics_text1;
      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree satisfies the check.
      TextView statisticsText1 = rootView.findViewById(id);
      if (statisticsText1 == null) {
        break missingId;
      }

      id = R.id.statistics_text2;
      TextView statisticsText2 = rootView.findViewById(id);
      if (statisticsText2 == null) {
        break missingId;
      }

      id = R.id.statistics_text3;
      TextView statisticsText3 = rootView.findViewById(id);
      if (statisticsText3 == null) {
        break missingId;
      }

      id = R.id.statistics_title;
      TextView statisticsTitle = rootView.findViewById(id);
      if (statisticsTitle == null) {
        break missingId;
      }

      return new ContentStatisticsTextsBinding((ConstraintLayout) rootView, statisticsText1,
          statisticsText2, statisticsText3, statisticsTitle);
    }
    // If statistics_text3 were missing, text1 and text2 would already be found, id would hold
    // R.id.statistics_text3, and the message would carry that ID's resource name; statistics_title
    // would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
