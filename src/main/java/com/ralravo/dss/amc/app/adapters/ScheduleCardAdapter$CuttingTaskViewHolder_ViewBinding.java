/*
 * Connects a cutting task row holder to its layout and routes the row's clicks to the holder. The
 * constructor finds the start and end time views, the seven day toggles and the delete button. It
 * stores the views the holder needs and puts a debounced click handler on each one that calls the
 * matching holder method. It also keeps its own reference to each clicked view, so that unbind can
 * remove every handler and then drop the references. unbind may be called only once per binding.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ScheduleCardAdapter$CuttingTaskViewHolder_ViewBinding implements Unbinder {
  private ScheduleCardAdapter.CuttingTaskViewHolder target;

  /**
   * Each of these view fields is kept only so unbind can remove the click handler it was given.
   */
  private View startTimeView;

  private View endTimeView;

  private View monView;

  private View tueView;

  private View wedView;

  private View thuView;

  private View friView;

  private View satView;

  private View sunView;

  private View deleteView;

  public ScheduleCardAdapter$CuttingTaskViewHolder_ViewBinding(
      final ScheduleCardAdapter.CuttingTaskViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and is used in the
    // error if the layout lacks it; the same view is then cast to TextView for the holder field.
    view = Utils.findRequiredView(source, R.id.textClock_start, "field 'textClockStart' and method 'openTimePickDialogStart'");
    target.textClockStart = Utils.castView(view, R.id.textClock_start, "field 'textClockStart'", TextView.class);
    startTimeView = view;
    // ButterKnife's debounced handler drops clicks that arrive while an earlier click is still
    // pending, which guards against a double tap calling openTimePickDialogStart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimePickDialogStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.textClock_end, "field 'textClockEnd' and method 'openTimePickDialogEnd'");
    target.textClockEnd = Utils.castView(view, R.id.textClock_end, "field 'textClockEnd'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimePickDialogEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mon, "method 'onDayChecked'");
    monView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ToggleButton before it reaches onDayChecked; all seven day
        // buttons share this handler, and the holder tells them apart by their index in
        // dayButtons.
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tue, "method 'onDayChecked'");
    tueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wed, "method 'onDayChecked'");
    wedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_thu, "method 'onDayChecked'");
    thuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fri, "method 'onDayChecked'");
    friView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sat, "method 'onDayChecked'");
    satView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sun, "method 'onDayChecked'");
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayChecked(Utils.castParam(p0, "doClick", 0, "onDayChecked", 0, ToggleButton.class));
      }
    });
    // The delete button gets only a click handler; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.buttonDelete, "method 'deleteButtonClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButtonClicked();
      }
    });
    // The seven toggles are collected in Monday to Sunday order, and that order gives the day
    // index 0 to 6 used by setCuttingTask and onDayChecked. Each lookup is required and throws on
    // a missing view, so the null filter leaves all seven in place.
    target.dayButtons = Utils.listFilteringNull(
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_mon, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_tue, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_wed, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_thu, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_fri, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_sat, "field 'dayButtons'", ToggleButton.class),
        Utils.<ToggleButton>findRequiredViewAsType(source, R.id.button_sun, "field 'dayButtons'", ToggleButton.class)
    );
  }

  @Override
  public void unbind() {
    ScheduleCardAdapter.CuttingTaskViewHolder target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClockStart = null;
    target.textClockEnd = null;
    target.dayButtons = null;

    // Handlers are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point at the holder.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    monView.setOnClickListener(null);
    monView = null;
    tueView.setOnClickListener(null);
    tueView = null;
    wedView.setOnClickListener(null);
    wedView = null;
    thuView.setOnClickListener(null);
    thuView = null;
    friView.setOnClickListener(null);
    friView = null;
    satView.setOnClickListener(null);
    satView = null;
    sunView.setOnClickListener(null);
    sunView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
