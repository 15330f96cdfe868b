/*
 * Holds typed references to the 31 views of the mower status screen: its command buttons,
 * connection texts, battery and cutting-height indicators, status circle and shopping-cart button.
 * The root is a CoordinatorLayout. The inflate overloads load the layout and pass the root to
 * bind. bind resolves every child by id, one after another, and throws on the first one missing,
 * so a holder never exists with a null field. Callers keep the holder and use its public final
 * fields directly, which saves each screen from repeating 31 lookups.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.StatusCircleView;

public final class LayoutViewMowerBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonMap;

  @NonNull
  public final Button buttonPark;

  @NonNull
  public final Button buttonPause;

  @NonNull
  public final Button buttonRemoteControl;

  @NonNull
  public final Button buttonSchedule;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonStartInstallation;

  @NonNull
  public final Button buttonTroubleshoot;

  @NonNull
  public final LinearLayout connectionStatusLayout;

  @NonNull
  public final ImageView controlMowerImage;

  /**
   * A Material Components FloatingActionButton, so the layout entry with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final FloatingActionButton fabShoppingCart;

  @NonNull
  public final ImageView imageViewBattery;

  @NonNull
  public final ImageView imageViewCuttingHeight;

  @NonNull
  public final LinearLayout layoutEposButtons;

  @NonNull
  public final LinearLayout layoutMapButton;

  @NonNull
  public final LinearLayout layoutMowerCommandButtons;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final LinearLayout layoutNavigationDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBatteryAndCuttingHeightImages;

  @NonNull
  public final LinearLayout linearLayoutCuttingHeight;

  @NonNull
  public final ConstraintLayout mowerStatusViewGroup;

  /**
   * Typed as StatusCircleView, a view class from another package, so the layout entry with this id
   * must be that type.
   */
  @NonNull
  public final StatusCircleView statusCircle;

  @NonNull
  public final TextView textBackendConState;

  @NonNull
  public final TextView textBluetoothConState;

  @NonNull
  public final TextView textTimeStamp;

  @NonNull
  public final TextView textViewBatteryPercent;

  @NonNull
  public final TextView textViewCuttingHeight;

  @NonNull
  public final TextView textViewPrimaryState;

  @NonNull
  public final TextView textViewSecondaryState;

  @NonNull
  public final TextView textViewTertiaryState;

  /**
   * Private, so the only way in is bind, which guarantees all 31 arguments are non-null.
   * Neighbouring parameters often share a type, such as eight Buttons in a row, so the argument
   * order in bind is what pairs each view with the right field.
   */
  private LayoutViewMowerBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonMap,
      @NonNull Button buttonPark, @NonNull Button buttonPause, @NonNull Button buttonRemoteControl,
      @NonNull Button buttonSchedule, @NonNull Button buttonStart,
      @NonNull Button buttonStartInstallation, @NonNull Button buttonTroubleshoot,
      @NonNull LinearLayout connectionStatusLayout, @NonNull ImageView controlMowerImage,
      @NonNull FloatingActionButton fabShoppingCart, @NonNull ImageView imageViewBattery,
      @NonNull ImageView imageViewCuttingHeight, @NonNull LinearLayout layoutEposButtons,
      @NonNull LinearLayout layoutMapButton, @NonNull LinearLayout layoutMowerCommandButtons,
      @NonNull LinearLayout layoutNavigation, @NonNull LinearLayout layoutNavigationDivider,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutBatteryAndCuttingHeightImages,
      @NonNull LinearLayout linearLayoutCuttingHeight,
      @NonNull ConstraintLayout mowerStatusViewGroup, @NonNull StatusCircleView statusCircle,
      @NonNull TextView textBackendConState, @NonNull TextView textBluetoothConState,
      @NonNull TextView textTimeStamp, @NonNull TextView textViewBatteryPercent,
      @NonNull TextView textViewCuttingHeight, @NonNull TextView textViewPrimaryState,
      @NonNull TextView textViewSecondaryState, @NonNull TextView textViewTertiaryState) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.buttonPark = buttonPark;
    this.buttonPause = buttonPause;
    this.buttonRemoteControl = buttonRemoteControl;
    this.buttonSchedule = buttonSchedule;
    this.buttonStart = buttonStart;
    this.buttonStartInstallation = buttonStartInstallation;
    this.buttonTroubleshoot = buttonTroubleshoot;
    this.connectionStatusLayout = connectionStatusLayout;
    this.controlMowerImage = controlMowerImage;
    this.fabShoppingCart = fabShoppingCart;
    this.imageViewBattery = imageViewBattery;
    this.imageViewCuttingHeight = imageViewCuttingHeight;
    this.layoutEposButtons = layoutEposButtons;
    this.layoutMapButton = layoutMapButton;
    this.layoutMowerCommandButtons = layoutMowerCommandButtons;
    this.layoutNavigation = layoutNavigation;
    this.layoutNavigationDivider = layoutNavigationDivider;
    this.linearLayout = linearLayout;
    this.linearLayoutBatteryAndCuttingHeightImages = linearLayoutBatteryAndCuttingHeightImages;
    this.linearLayoutCuttingHeight = linearLayoutCuttingHeight;
    this.mowerStatusViewGroup = mowerStatusViewGroup;
    this.statusCircle = statusCircle;
    this.textBackendConState = textBackendConState;
    this.textBluetoothConState = textBluetoothConState;
    this.textTimeStamp = textTimeStamp;
    this.textViewBatteryPercent = textViewBatteryPercent;
    this.textViewCuttingHeight = textViewCuttingHeight;
    this.textViewPrimaryState = textViewPrimaryState;
    this.textViewSecondaryState = textViewSecondaryState;
    this.textViewTertiaryState = textViewTertiaryState;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the view is added by hand afterwards, and
   * only when attachToParent is true. In that case a null parent fails at addView.
   */
  @NonNull
  public static LayoutViewMowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_mower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 31 lookups in the alphabetical order of the field names, from buttonMap to
   * textViewTertiaryState. The order decides which id is reported when more than one view is
   * absent.
   */
  @NonNull
  public static LayoutViewMowerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Leaving the block early skips the constructor and falls through to the exception, so no
    // partly filled holder is ever returned.
    missingId: {
      // The eight Button lookups come first. If, say, buttonPark is absent, the scan stops there
      // and buttonPause onward are never searched.
      id = R.id.buttonMap;
      Button buttonMap = rootView.findViewById(id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonPark;
      Button buttonPark = rootView.findViewById(id);
      if (buttonPark == null) {
        break missingId;
      }

      id = R.id.buttonPause;
      Button buttonPause = rootView.findViewById(id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.buttonRemoteControl;
      Button buttonRemoteControl = rootView.findViewById(id);
      if (buttonRemoteControl == null) {
        break missingId;
      }

      id = R.id.buttonSchedule;
      Button buttonSchedule = rootView.findViewById(id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonStartInstallation;
      Button buttonStartInstallation = rootView.findViewById(id);
      if (buttonStartInstallation == null) {
        break missingId;
      }

      id = R.id.buttonTroubleshoot;
      Button buttonTroubleshoot = rootView.findViewById(id);
      if (buttonTroubleshoot == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the layout, not just directly under the root.
      id = R.id.connectionStatusLayout;
      LinearLayout connectionStatusLayout = rootView.findViewById(id);
      if (connectionStatusLayout == null) {
        break missingId;
      }

      // The id is control_mower_image while the field is controlMowerImage. A rename of the id in
      // the layout has to be matched here, and in the field used by callers.
      id = R.id.control_mower_image;
      ImageView controlMowerImage = rootView.findViewById(id);
      if (controlMowerImage == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment. A view with this id that is not a
      // FloatingActionButton throws ClassCastException instead of taking the missing-view path.
      id = R.id.fab_shopping_cart;
      FloatingActionButton fabShoppingCart = rootView.findViewById(id);
      if (fabShoppingCart == null) {
        break missingId;
      }

      id = R.id.imageViewBattery;
      ImageView imageViewBattery = rootView.findViewById(id);
      if (imageViewBattery == null) {
        break missingId;
      }

      id = R.id.imageViewCuttingHeight;
      ImageView imageViewCuttingHeight = rootView.findViewById(id);
      if (imageViewCuttingHeight == null) {
        break missingId;
      }

      // Five LinearLayout containers follow. Their ids mix snake_case and camelCase, and the
      // lookup must use each id exactly as the layout declares it.
      id = R.id.layout_epos_buttons;
      LinearLayout layoutEposButtons = rootView.findViewById(id);
      if (layoutEposButtons == null) {
        break missingId;
      }

      id = R.id.layoutMapButton;
      LinearLayout layoutMapButton = rootView.findViewById(id);
      if (layoutMapButton == null) {
        break missingId;
      }

      id = R.id.layout_mower_command_buttons;
      LinearLayout layoutMowerCommandButtons = rootView.findViewById(id);
      if (layoutMowerCommandButtons == null) {
        break missingId;
      }

      id = R.id.layout_navigation;
      LinearLayout layoutNavigation = rootView.findViewById(id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layoutNavigationDivider;
      LinearLayout layoutNavigationDivider = rootView.findViewById(id);
      if (layoutNavigationDivider == null) {
        break missingId;
      }

      // The id here is literally linearLayout, the same word as the widget class name.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBatteryAndCuttingHeightImages;
      LinearLayout linearLayoutBatteryAndCuttingHeightImages = rootView.findViewById(id);
      if (linearLayoutBatteryAndCuttingHeightImages == null) {
        break missingId;
      }

      id = R.id.linearLayoutCuttingHeight;
      LinearLayout linearLayoutCuttingHeight = rootView.findViewById(id);
      if (linearLayoutCuttingHeight == null) {
        break missingId;
      }

      // The status group is a ConstraintLayout. A view of another class under this id fails at the
      // cast, not at the null check.
      id = R.id.mowerStatusViewGroup;
      ConstraintLayout mowerStatusViewGroup = rootView.findViewById(id);
      if (mowerStatusViewGroup == null) {
        break missingId;
      }

      // The same cast rule applies to the StatusCircleView: presence alone is not enough, and the
      // class must match too.
      id = R.id.statusCircle;
      StatusCircleView statusCircle = rootView.findViewById(id);
      if (statusCircle == null) {
        break missingId;
      }

      // Eight TextView lookups finish the scan, starting with the two connection-state texts.
      id = R.id.textBackendConState;
      TextView textBackendConState = rootView.findViewById(id);
      if (textBackendConState == null) {
        break missingId;
      }

      id = R.id.textBluetoothConState;
      TextView textBluetoothConState = rootView.findViewById(id);
      if (textBluetoothConState == null) {
        break missingId;
      }

      id = R.id.textTimeStamp;
      TextView textTimeStamp = rootView.findViewById(id);
      if (textTimeStamp == null) {
        break missingId;
      }

      id = R.id.textViewBatteryPercent;
      TextView textViewBatteryPercent = rootView.findViewById(id);
      if (textViewBatteryPercent == null) {
        break missingId;
      }

      id = R.id.textViewCuttingHeight;
      TextView textViewCuttingHeight = rootView.findViewById(id);
      if (textViewCuttingHeight == null) {
        break missingId;
      }

      id = R.id.textViewPrimaryState;
      TextView textViewPrimaryState = rootView.findViewById(id);
      if (textViewPrimaryState == null) {
        break missingId;
      }

      id = R.id.textViewSecondaryState;
      TextView textViewSecondaryState = rootView.findViewById(id);
      if (textViewSecondaryState == null) {
        break missingId;
      }

      id = R.id.textViewTertiaryState;
      TextView textViewTertiaryState = rootView.findViewById(id);
      if (textViewTertiaryState == null) {
        break missingId;
      }

      // Only reached once all 31 lookups succeed. The cast to CoordinatorLayout still throws
      // ClassCastException if the root is of another class. Because many adjacent arguments share
      // a type, swapping two of them would still compile but bind the wrong view to a field.
      return new LayoutViewMowerBinding((CoordinatorLayout) rootView, buttonMap, buttonPark,
          buttonPause, buttonRemoteControl, buttonSchedule, buttonStart, buttonStartInstallation,
          buttonTroubleshoot, connectionStatusLayout, controlMowerImage, fabShoppingCart,
          imageViewBattery, imageViewCuttingHeight, layoutEposButtons, layoutMapButton,
          layoutMowerCommandButtons, layoutNavigation, layoutNavigationDivider, linearLayout,
          linearLayoutBatteryAndCuttingHeightImages, linearLayoutCuttingHeight,
          mowerStatusViewGroup, statusCircle, textBackendConState, textBluetoothConState,
          textTimeStamp, textViewBatteryPercent, textViewCuttingHeight, textViewPrimaryState,
          textViewSecondaryState, textViewTertiaryState);
    }
    // Runs only after a break, when id still holds the last id tried. That is the first one in
    // scan order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
