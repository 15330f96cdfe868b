/*
 * Binds the schedule-edit card: a CardView root holding a delete button, seven day ToggleButtons
 * and three clock texts for start, dash and end. inflate creates the views from the layout
 * resource, and bind collects the eleven children by id, returning the instance only when every
 * one is present. A missing child stops the lookups at that point, and the exception names its id.
 * When several are missing, the order of the lookups, not the on-screen order, decides which id is
 * reported.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

@SuppressWarnings("unused")
public final class ItemScheduleEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonDelete;

  /**
   * The day buttons are separate fields rather than a collection, so code that walks the week must
   * name each one.
   */
  @NonNull
  public final ToggleButton buttonFri;

  @NonNull
  public final ToggleButton buttonMon;

  @NonNull
  public final ToggleButton buttonSat;

  @NonNull
  public final ToggleButton buttonSun;

  @NonNull
  public final ToggleButton buttonThu;

  @NonNull
  public final ToggleButton buttonTue;

  @NonNull
  public final ToggleButton buttonWed;

  @NonNull
  public final TextView textClockDash;

  @NonNull
  public final TextView textClockEnd;

  @NonNull
  public final TextView textClockStart;

  private ItemScheduleEditBinding(@NonNull CardView rootView, @NonNull ImageButton buttonDelete,
      @NonNull ToggleButton buttonFri, @NonNull ToggleButton buttonMon,
      @NonNull ToggleButton buttonSat, @NonNull ToggleButton buttonSun,
      @NonNull ToggleButton buttonThu, @NonNull ToggleButton buttonTue,
      @NonNull ToggleButton buttonWed, @NonNull TextView textClockDash,
      @NonNull TextView textClockEnd, @NonNull TextView textClockStart) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonFri = buttonFri;
    this.buttonMon = buttonMon;
    this.buttonSat = buttonSat;
    this.buttonSun = buttonSun;
    this.buttonThu = buttonThu;
    this.buttonTue = buttonTue;
    this.buttonWed = buttonWed;
    this.textClockDash = textClockDash;
    this.textClockEnd = textClockEnd;
    this.textClockStart = textClockStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the card itself. With
    // attaching on, inflate would return the parent instead, and bind would then cast the parent
    // to CardView.
    View root = inflater.inflate(R.layout.item_schedule_edit, parent, false);
    // parent must be non-null here, because a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: delete, then the day buttons alphabetically from fri to wed, then
    // the three clock texts. For example, if both button_mon and textClock_end are missing, the
    // break happens at button_mon and only that id is reported.
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_fri;
      ToggleButton buttonFri = rootView.findViewById(id);
      if (buttonFri == null) {
        break missingId;
      }

      id = R.id.button_mon;
      ToggleButton buttonMon = rootView.findViewById(id);
      if (buttonMon == null) {
        break missingId;
      }

      id = R.id.button_sat;
      ToggleButton buttonSat = rootView.findViewById(id);
      if (buttonSat == null) {
        break missingId;
      }

      id = R.id.button_sun;
      ToggleButton buttonSun = rootView.findViewById(id);
      if (buttonSun == null) {
        break missingId;
      }

      id = R.id.button_thu;
      ToggleButton buttonThu = rootView.findViewById(id);
      if (buttonThu == null) {
        break missingId;
      }

      id = R.id.button_tue;
      ToggleButton buttonTue = rootView.findViewById(id);
      if (buttonTue == null) {
        break missingId;
      }

      id = R.id.button_wed;
      ToggleButton buttonWed = rootView.findViewById(id);
      if (buttonWed == null) {
        break missingId;
      }

      id = R.id.textClock_dash;
      TextView textClockDash = rootView.findViewById(id);
      if (textClockDash == null) {
        break missingId;
      }

      id = R.id.textClock_end;
      TextView textClockEnd = rootView.findViewById(id);
      if (textClockEnd == null) {
        break missingId;
      }

      id = R.id.textClock_start;
      TextView textClockStart = rootView.findViewById(id);
      if (textClockStart == null) {
        break missingId;
      }

      // The CardView cast comes after all eleven lookups succeed, so a wrong root type only shows
      // as ClassCastException once every child has been found.
      return new ItemScheduleEditBinding((CardView) rootView, buttonDelete, buttonFri, buttonMon,
          buttonSat, buttonSun, buttonThu, buttonTue, buttonWed, textClockDash, textClockEnd,
          textClockStart);
    }
    // Only a break reaches this line, so id is always the id whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
