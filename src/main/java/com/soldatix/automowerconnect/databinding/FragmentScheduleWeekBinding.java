/*
 * Wraps the week schedule layout R.layout.fragment_schedule_week: bind pulls seven DayView widgets
 * with ids day_view_1 through day_view_7, plus the TextView textView10, from a LinearLayout root.
 * Each field is final and set once in the private constructor, which bind calls only when all
 * eight lookups succeed. Failure stops at the first missing id in that order and throws a
 * NullPointerException naming it.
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
import com.ralravo.dss.amc.app.views.DayView;

public final class FragmentScheduleWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dayView1 to dayView7 match ids day_view_1 to day_view_7 one to one, so a field's number is its
   * id's number.
   */
  @NonNull
  public final DayView dayView1;

  @NonNull
  public final DayView dayView2;

  @NonNull
  public final DayView dayView3;

  @NonNull
  public final DayView dayView4;

  @NonNull
  public final DayView dayView5;

  @NonNull
  public final DayView dayView6;

  @NonNull
  public final DayView dayView7;

  /**
   * Found by id textView10 after all seven day views.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Private, reachable only from bind, so none of the eight views can be null.
   */
  private FragmentScheduleWeekBinding(@NonNull LinearLayout rootView, @NonNull DayView dayView1,
      @NonNull DayView dayView2, @NonNull DayView dayView3, @NonNull DayView dayView4,
      @NonNull DayView dayView5, @NonNull DayView dayView6, @NonNull DayView dayView7,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.dayView1 = dayView1;
    this.dayView2 = dayView2;
    this.dayView3 = dayView3;
    this.dayView4 = dayView4;
    this.dayView5 = dayView5;
    this.dayView6 = dayView6;
    this.dayView7 = dayView7;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no container; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_schedule_week, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleWeekBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Lookups go day_view_1 upward, then textView10; e.g. if day_view_4 is absent, id holds it at
    // the break and day_view_5 onward is never searched.
    missingId: {
      id = R.id.day_view_1;
      DayView dayView1 = rootView.findViewById(id);
      if (dayView1 == null) {
        break missingId;
      }

      id = R.id.day_view_2;
      DayView dayView2 = rootView.findViewById(id);
      if (dayView2 == null) {
        break missingId;
      }

      id = R.id.day_view_3;
      DayView dayView3 = rootView.findViewById(id);
      if (dayView3 == null) {
        break missingId;
      }

      id = R.id.day_view_4;
      DayView dayView4 = rootView.findViewById(id);
      if (dayView4 == null) {
        break missingId;
      }

      id = R.id.day_view_5;
      DayView dayView5 = rootView.findViewById(id);
      if (dayView5 == null) {
        break missingId;
      }

      id = R.id.day_view_6;
      DayView dayView6 = rootView.findViewById(id);
      if (dayView6 == null) {
        break missingId;
      }

      // The last day view; once found, only textView10 remains to check.
      id = R.id.day_view_7;
      DayView dayView7 = rootView.findViewById(id);
      if (dayView7 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // Arguments follow field order: the seven day views by number, then textView10, with the
      // root cast to LinearLayout.
      return new FragmentScheduleWeekBinding((LinearLayout) rootView, dayView1, dayView2, dayView3,
          dayView4, dayView5, dayView6, dayView7, textView10);
    }
    // id still names the missing view, so the message shows which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
