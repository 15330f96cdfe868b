/*
 * Gives typed access to the four child views of the content_statistics_disconnected layout, held
 * in final public fields beside a private ConstraintLayout root. The inflate overloads create the
 * tree and delegate to bind. bind resolves disconnectDate, disconnectMessage, layoutDisconnected
 * and txtBtDisconnected in that order and throws on the first one absent. Only when all four
 * resolve does it build the binding through the private constructor.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentStatisticsDisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnectDate;

  @NonNull
  public final TextView disconnectMessage;

  @NonNull
  public final LinearLayout layoutDisconnected;

  @NonNull
  public final TextView txtBtDisconnected;

  private ContentStatisticsDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disconnectDate, @NonNull TextView disconnectMessage,
      @NonNull LinearLayout layoutDisconnected, @NonNull TextView txtBtDisconnected) {
    this.rootView = rootView;
    this.disconnectDate = disconnectDate;
    this.disconnectMessage = disconnectMessage;
    this.layoutDisconnected = layoutDisconnected;
    this.txtBtDisconnected = txtBtDisconnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticsDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticsDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_statistics_disconnected, parent, false);
    // attachToParent only adds the root after inflation; the inflater call above never attaches
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticsDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup jumps to the code after this block instead of returning. Because id is
    // updated before each findViewById, it always identifies the lookup that failed.
    missingId: {
      id = R.id.disconnectDate;
      TextView disconnectDate = rootView.findViewById(id);
      if (disconnectDate == null) {
        break missingId;
      }

      id = R.id.disconnectMessage;
      TextView disconnectMessage = rootView.findViewById(id);
      if (disconnectMessage == null) {
        break missingId;
      }

      id = R.id.layoutDisconnected;
      LinearLayout layoutDisconnected = rootView.findViewById(id);
      if (layoutDisconnected == null) {
        break missingId;
      }

      id = R.id.txtBtDisconnected;
      TextView txtBtDisconnected = rootView.findViewById(id);
      if (txtBtDisconnected == null) {
        break missingId;
      }

      return new ContentStatisticsDisconnectedBinding((ConstraintLayout) rootView, disconnectDate,
          disconnectMessage, layoutDisconnected, txtBtDisconnected);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
