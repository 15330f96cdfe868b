/*
 * Holds typed references to the eleven required child views of the fragment_troubleshoot layout,
 * whose root is a ConstraintLayout. Both inflate methods inflate that layout and hand the result
 * to bind, and callers that already hold a root can call bind directly. bind looks up the children
 * one by one, keeping the current ID in a local so it can name the first missing view in a
 * NullPointerException. Only after every lookup succeeds does it cast the root and call the
 * private constructor.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentTroubleshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupExpand;

  @NonNull
  public final Group groupReset;

  @NonNull
  public final ImageButton imgBtnExpandDropDown;

  @NonNull
  public final View line;

  /**
   * A ScrollView nested inside the ConstraintLayout root, separate from the root itself.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisconnectFotaDescription;

  @NonNull
  public final TextView tvDisconnectFotaTitle;

  @NonNull
  public final TextView tvResetDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private FragmentTroubleshootBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
      @NonNull Group groupExpand, @NonNull Group groupReset,
      @NonNull ImageButton imgBtnExpandDropDown, @NonNull View line,
      @NonNull ScrollView svContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvDisconnectFotaDescription, @NonNull TextView tvDisconnectFotaTitle,
      @NonNull TextView tvResetDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.groupExpand = groupExpand;
    this.groupReset = groupReset;
    this.imgBtnExpandDropDown = imgBtnExpandDropDown;
    this.line = line;
    this.svContainer = svContainer;
    this.tvDescription = tvDescription;
    this.tvDisconnectFotaDescription = tvDisconnectFotaDescription;
    this.tvDisconnectFotaTitle = tvDisconnectFotaTitle;
    this.tvResetDescription = tvResetDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; a given parent only supplies layout
    // parameters, and attaching is done just below.
    View root = inflater.inflate(R.layout.fragment_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out on a null result leaves it naming the
    // view that failed; lookups after that point never run.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.group_expand;
      // findViewById is generic, so its result is assigned to Group without an explicit cast; a
      // view of another class under this ID fails with ClassCastException at this assignment.
      Group groupExpand = rootView.findViewById(id);
      if (groupExpand == null) {
        break missingId;
      }

      id = R.id.group_reset;
      Group groupReset = rootView.findViewById(id);
      if (groupReset == null) {
        break missingId;
      }

      id = R.id.img_btn_expand_drop_down;
      ImageButton imgBtnExpandDropDown = rootView.findViewById(id);
      if (imgBtnExpandDropDown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_fota_description;
      TextView tvDisconnectFotaDescription = rootView.findViewById(id);
      if (tvDisconnectFotaDescription == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_fota_title;
      TextView tvDisconnectFotaTitle = rootView.findViewById(id);
      if (tvDisconnectFotaTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_description;
      TextView tvResetDescription = rootView.findViewById(id);
      if (tvResetDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTroubleshootBinding((ConstraintLayout) rootView, btnReset, groupExpand,
          groupReset, imgBtnExpandDropDown, line, svContainer, tvDescription,
          tvDisconnectFotaDescription, tvDisconnectFotaTitle, tvResetDescription, tvTitle);
    }
    // Example: if tv_reset_description is missing, id holds R.id.tv_reset_description when the
    // block is left, and the message ends with package:id/tv_reset_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
