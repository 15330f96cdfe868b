/*
 * Binds the dialog_choose_area_to_mow layout: a ConstraintLayout root with a title text, a
 * LinearLayout named borderLine and a RecyclerView. bind resolves these in the order borderLine,
 * recyclerView, titleText. It stops at the first one missing and reports it by resource name;
 * otherwise it returns a binding whose fields point straight into the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class DialogChooseAreaToMowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout borderLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogChooseAreaToMowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout borderLine, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAreaToMowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout parameters from
    // this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAreaToMowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_area_to_mow, parent, false);
    // Throws if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAreaToMowBinding bind(@NonNull View rootView) {
    int id;
    // If borderLine is absent the search stops there, so a layout missing both borderLine and
    // titleText reports only borderLine.
    missingId: {
      id = R.id.borderLine;
      LinearLayout borderLine = rootView.findViewById(id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogChooseAreaToMowBinding((ConstraintLayout) rootView, borderLine, recyclerView,
          titleText);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
