/*
 * Connects a dashboard layout to a DashboardFragment by filling the fragment's view fields and
 * sending button clicks to the fragment's handler methods, and later undoes this. The constructor
 * looks up each view by resource id under the given root and casts it to the field's type. For
 * clickable views it also keeps the view in a private field and attaches a click listener that
 * calls the fragment. unbind may run only once after construction; it nulls every fragment field
 * the constructor set, removes each listener and drops the kept views.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.StatusCircleView;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and the next unbind call uses that
   * null to detect that bindings were already cleared.
   */
  private DashboardFragment target;

  /**
   * Clickable views are kept here as well as in the fragment's fields. unbind can then remove
   * their listeners after it has nulled the fragment's fields.
   */
  private View startButtonView;

  private View pauseButtonView;

  private View parkButtonView;

  private View troubleshootButtonView;

  private View remoteControlButtonView;

  private View startInstallationButtonView;

  private View scheduleButtonView;

  private View mapButtonView;

  private View fabShoppingCartView;

  /**
   * Has no matching fragment field; this is the only reference the binding keeps to the add-mower
   * view.
   */
  private View addMowerButtonView;

  /**
   * source is the root view that is searched. Each findRequired call throws if its id is missing
   * or the view has the wrong type, and the message uses the quoted description. So the layout
   * must contain every id used below.
   */
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewBattery = Utils.findRequiredViewAsType(source, R.id.imageViewBattery, "field 'imageViewBattery'", ImageView.class);
    target.linearLayoutCuttingHeight = Utils.findRequiredViewAsType(source, R.id.linearLayoutCuttingHeight, "field 'linearLayoutCuttingHeight'", LinearLayout.class);
    target.imageViewCuttingHeight = Utils.findRequiredViewAsType(source, R.id.imageViewCuttingHeight, "field 'imageViewCuttingHeight'", ImageView.class);
    target.textViewPrimaryState = Utils.findRequiredViewAsType(source, R.id.textViewPrimaryState, "field 'textViewPrimaryState'", TextView.class);
    target.textViewSecondaryState = Utils.findRequiredViewAsType(source, R.id.textViewSecondaryState, "field 'textViewSecondaryState'", TextView.class);
    target.textViewTertiaryState = Utils.findRequiredViewAsType(source, R.id.textViewTertiaryState, "field 'textViewTertiaryState'", TextView.class);
    target.imageViewMower = Utils.findRequiredViewAsType(source, R.id.control_mower_image, "field 'imageViewMower'", ImageView.class);
    target.statusCircle = Utils.findRequiredViewAsType(source, R.id.statusCircle, "field 'statusCircle'", StatusCircleView.class);
    target.textViewBatteryPercent = Utils.findRequiredViewAsType(source, R.id.textViewBatteryPercent, "field 'textViewBatteryPercent'", TextView.class);
    target.textViewCuttingHeight = Utils.findRequiredViewAsType(source, R.id.textViewCuttingHeight, "field 'textViewCuttingHeight'", TextView.class);
    // One lookup feeds three uses: the typed fragment field, the private field unbind needs, and
    // the listener. The description names both the field and the method, so an error points to
    // either one.
    view = Utils.findRequiredView(source, R.id.buttonStart, "field 'startButton' and method 'startButtonClicked'");
    target.startButton = Utils.castView(view, R.id.buttonStart, "field 'startButton'", Button.class);
    startButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a rapid
    // double tap calls the handler once rather than sending the command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter, not this.target. Nulling the field in unbind does not
        // stop this call, so unbind removes the listener instead.
        target.startButtonClicked();
      }
    });
    // The pause button's id is wired to stopButtonClicked. The field and the method have different
    // names, and both are set here.
    view = Utils.findRequiredView(source, R.id.buttonPause, "field 'pauseButton' and method 'stopButtonClicked'");
    target.pauseButton = Utils.castView(view, R.id.buttonPause, "field 'pauseButton'", Button.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPark, "field 'parkButton' and method 'parkButtonClicked'");
    target.parkButton = Utils.castView(view, R.id.buttonPark, "field 'parkButton'", Button.class);
    parkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTroubleshoot, "field 'troubleshootButton' and method 'troubleshootClicked'");
    target.troubleshootButton = Utils.castView(view, R.id.buttonTroubleshoot, "field 'troubleshootButton'", Button.class);
    troubleshootButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleshootClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRemoteControl, "field 'remoteControlButton' and method 'remoteControlPressed'");
    target.remoteControlButton = Utils.castView(view, R.id.buttonRemoteControl, "field 'remoteControlButton'", Button.class);
    remoteControlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remoteControlPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStartInstallation, "field 'startInstallationButton' and method 'startInstallationClicked'");
    target.startInstallationButton = Utils.castView(view, R.id.buttonStartInstallation, "field 'startInstallationButton'", Button.class);
    startInstallationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInstallationClicked();
      }
    });
    // Containers for groups of buttons. They are bound as ViewGroup with no listener, so the
    // fragment can change the whole group at once.
    target.layoutEposButtons = Utils.findRequiredViewAsType(source, R.id.layout_epos_buttons, "field 'layoutEposButtons'", ViewGroup.class);
    target.layoutMowerCommands = Utils.findRequiredViewAsType(source, R.id.layout_mower_command_buttons, "field 'layoutMowerCommands'", ViewGroup.class);
    // Schedule and map follow the same pattern as the command buttons: typed field, kept view,
    // debounced handler.
    view = Utils.findRequiredView(source, R.id.buttonSchedule, "field 'scheduleButton' and method 'scheduleClicked'");
    target.scheduleButton = Utils.castView(view, R.id.buttonSchedule, "field 'scheduleButton'", Button.class);
    scheduleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMap, "field 'mapButton' and method 'mapClicked'");
    target.mapButton = Utils.castView(view, R.id.buttonMap, "field 'mapButton'", Button.class);
    mapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapClicked();
      }
    });
    // These use findRequiredView with no cast, so the fragment receives each one as a plain View.
    target.layoutMapButton = Utils.findRequiredView(source, R.id.layoutMapButton, "field 'layoutMapButton'");
    target.layoutNavigationDivider = Utils.findRequiredView(source, R.id.layoutNavigationDivider, "field 'layoutNavigationDivider'");
    target.viewMower = Utils.findRequiredView(source, R.id.ViewMower, "field 'viewMower'");
    target.viewNoMower = Utils.findRequiredView(source, R.id.ViewNoMower, "field 'viewNoMower'");
    target.bluetoothConnectionText = Utils.findRequiredViewAsType(source, R.id.textBluetoothConState, "field 'bluetoothConnectionText'", TextView.class);
    target.backendConStateText = Utils.findRequiredViewAsType(source, R.id.textBackendConState, "field 'backendConStateText'", TextView.class);
    target.timeStampText = Utils.findRequiredViewAsType(source, R.id.textTimeStamp, "field 'timeStampText'", TextView.class);
    target.connectionStatusView = Utils.findRequiredViewAsType(source, R.id.connectionStatusLayout, "field 'connectionStatusView'", ViewGroup.class);
    target.recyclerInAppMessages = Utils.findRequiredViewAsType(source, R.id.recycler_in_app_messages, "field 'recyclerInAppMessages'", RecyclerView.class);
    // The in-app message container and the recycler above it are both required. A layout without
    // them fails here even if no messages are shown.
    target.menoMessageView = Utils.findRequiredViewAsType(source, R.id.InAppMessageView, "field 'menoMessageView'", ViewGroup.class);
    // Cast to the floating action button type, so a layout that puts a plain button under this id
    // fails when the cast runs.
    view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "field 'fabShoppingCart' and method 'fabShoppingButtonClicked'");
    target.fabShoppingCart = Utils.castView(view, R.id.fab_shopping_cart, "field 'fabShoppingCart'", FloatingActionButton.class);
    fabShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabShoppingButtonClicked();
      }
    });
    // Only a listener is attached here. The fragment gets no field for this view, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.buttonAddMower, "method 'addMowerClicked'");
    addMowerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMowerClicked();
      }
    });
    // Start, pause and park are looked up again and collected in that order. The required lookups
    // throw rather than return null, so the null filtering never drops an entry. The list always
    // holds the same three objects as startButton, pauseButton and parkButton.
    target.controlButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.buttonStart, "field 'controlButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.buttonPause, "field 'controlButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.buttonPark, "field 'controlButtons'", Button.class));
  }

  /**
   * Must be called once, after the fragment no longer uses its views. A second call throws
   * IllegalStateException instead of failing on the nulled fields.
   */
  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Every fragment field the constructor filled is reset so the fragment holds no views after
    // they are released. A field added to the constructor needs a matching line here.
    target.imageViewBattery = null;
    target.linearLayoutCuttingHeight = null;
    target.imageViewCuttingHeight = null;
    target.textViewPrimaryState = null;
    target.textViewSecondaryState = null;
    target.textViewTertiaryState = null;
    target.imageViewMower = null;
    target.statusCircle = null;
    target.textViewBatteryPercent = null;
    target.textViewCuttingHeight = null;
    target.startButton = null;
    target.pauseButton = null;
    target.parkButton = null;
    target.troubleshootButton = null;
    target.remoteControlButton = null;
    target.startInstallationButton = null;
    target.layoutEposButtons = null;
    target.layoutMowerCommands = null;
    target.scheduleButton = null;
    target.mapButton = null;
    target.layoutMapButton = null;
    target.layoutNavigationDivider = null;
    target.viewMower = null;
    target.viewNoMower = null;
    target.bluetoothConnectionText = null;
    target.backendConStateText = null;
    target.timeStampText = null;
    target.connectionStatusView = null;
    target.recyclerInAppMessages = null;
    target.menoMessageView = null;
    target.fabShoppingCart = null;
    // Only the list reference is dropped. The three buttons in it are released through their own
    // fields above.
    target.controlButtons = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // at this point. A stale click on a view that is still attached can then no longer reach the
    // fragment.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    parkButtonView.setOnClickListener(null);
    parkButtonView = null;
    troubleshootButtonView.setOnClickListener(null);
    troubleshootButtonView = null;
    remoteControlButtonView.setOnClickListener(null);
    remoteControlButtonView = null;
    startInstallationButtonView.setOnClickListener(null);
    startInstallationButtonView = null;
    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;
    fabShoppingCartView.setOnClickListener(null);
    fabShoppingCartView = null;
    // The add-mower view is reachable only through this field, so clearing it here is the only way
    // its listener is removed.
    addMowerButtonView.setOnClickListener(null);
    addMowerButtonView = null;
  }
}
