/*
 * Wraps one row of the service history list, R.layout.fragment_service_history_item: bind finds
 * the date and dealer-name TextViews inside a ConstraintLayout root. serviceRecordItem is that
 * root itself, so it needs no lookup and cannot be the missing view. As elsewhere, instances are
 * made only by bind, and a missing TextView ends with a NullPointerException naming it.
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

public final class FragmentServiceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView serviceDealerName;

  /**
   * Refers to the same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout serviceRecordItem;

  /**
   * Private, so serviceDate and serviceDealerName are always views bind found.
   */
  private FragmentServiceHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceDate, @NonNull TextView serviceDealerName,
      @NonNull ConstraintLayout serviceRecordItem) {
    this.rootView = rootView;
    this.serviceDate = serviceDate;
    this.serviceDealerName = serviceDealerName;
    this.serviceRecordItem = serviceRecordItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout parameters and attachment are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives row-sized layout parameters while returning the row's
    // own root.
    View root = inflater.inflate(R.layout.fragment_service_history_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Only the two TextViews can break out; a missing service_date is reported before
    // service_dealer_name is searched.
    missingId: {
      id = R.id.service_date;
      TextView serviceDate = rootView.findViewById(id);
      if (serviceDate == null) {
        break missingId;
      }

      id = R.id.service_dealer_name;
      TextView serviceDealerName = rootView.findViewById(id);
      if (serviceDealerName == null) {
        break missingId;
      }

      // No findViewById here: the root is reused directly, which also requires it to be a
      // ConstraintLayout.
      ConstraintLayout serviceRecordItem = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as serviceRecordItem.
      return new FragmentServiceHistoryItemBinding((ConstraintLayout) rootView, serviceDate,
          serviceDealerName, serviceRecordItem);
    }
    // Turns the id of the missing TextView into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
