/*
 * Runs a step-by-step wizard that pairs the app with a mower. It picks the first screen from the
 * mode, brand and serial filter carried in the launching intent. After that, each step swaps one
 * fragment into a single container, and each fragment reports back through a listener callback
 * that decides the next screen. While a Bluetooth pairing is in progress, its ConnectedMower is
 * kept in pendingConnection, with this activity registered as its listener. Active mower,
 * connection, mode and user live in the shared Data singleton, which the callbacks read and write.
 * The wizard ends either by returning a result to the caller or, in direct mode, by starting
 * MainActivity. The start, stop and back handlers unwind the fragment back stack by entry name.
 */
package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.pairing.InstructionsForP25XHostFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingAutomowerConnectFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingBluetoothScanFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingChargingStationFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingCodeFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingGeofenceFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingMowerTypeFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingMowerTypeProFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingMowerTypeSFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingMowerTypeSelectionFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingMowerTypeXFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingRenameMowerFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingTimeDateFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PinFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.data.tasks.KeepAliveTask;
import com.ralravo.dss.amc.domain.model.account.User;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

public class PairingActivity
    extends AppCompatActivity
    implements PairingBluetoothScanFragment.BluetoothScanFragmentListener,
    PinFragment.PinFragmentListener,
    PairingCodeFragment.PairingCodeFragmentListener,
    PairingMowerTypeFragment.PairingMowerTypeFragmentListener,
    PairingRenameMowerFragment.PairingRenameMowerFragmentListener,
    PairingTimeDateFragment.PairingTimeDateFragmentListener,
    PairingChargingStationFragment.PairingChargingStationFragmentListener,
    PairingGeofenceFragment.PairingGeofenceFragmentListener,
    ConnectedMower.ConnectListener,
    PairingAutomowerConnectFragment.PairingAutomowerConnectFragmentListener {

  /**
   * Intent extra keys. Mode and brand travel as Serializable extras and are read back in onCreate.
   */
  private static final String EXTRA_APPLICATION_MODE = "APPLICATION_MODE";
  private static final String EXTRA_APPLICATION_BRAND = "APPLICATION_BRAND";

  /**
   * Serial filter extra, stored as a long. Only its presence and its value decide filter-scan
   * mode.
   */
  private static final String EXTRA_BLUETOOTH_SCAN_FILTER = "bluetoothDirectModeFilter";
  /**
   * A filter value of 0 is treated exactly like having no filter, so isInFilterScanMode returns
   * false for it.
   */
  private static final int NO_SERIAL_FILTER = 0;

  /**
   * Per instance, and true only between onStart and onStop. Dialog helpers return early while it
   * is false.
   */
  private boolean isActive = false;

  /**
   * Set in onConnected when the model is T and no initial setup is needed. amcPaired reads it to
   * jump straight to the geofence step once the mower is linked to a user.
   */
  private boolean pairing435 = false;
  /**
   * Set in onConnected. When true, pinCorrect leads to the new-PIN flow and amcPaired leads to the
   * charging-station step.
   */
  private boolean isDoingInitialSetup;
  /**
   * Records which PIN screen is showing. It is false for the first new-PIN entry and true for the
   * confirm entry, and pinEntered branches on it.
   */
  private boolean isVerifyingNewPin;

  /**
   * 30 000 ms, used as both the countdown length and the tick interval in
   * startConnectionTimeoutTimer.
   */
  private final static int CONNECT_TIMEOUT = 30 * 1000;

  /**
   * The mower clock must differ from the phone clock by at least this many whole minutes, in
   * either direction, before the time/date screen is shown.
   */
  private final static int TIME_DIFFERENCE_LIMIT_IN_MINUTES = 15;

  /**
   * Holds the first new-PIN entry until the confirm entry is compared against it.
   */
  private int newPin;
  private Data.AppMode mode;
  private Data.BrandingSystem brand;
  /**
   * Created in connectToDevice and cancelled on connect, on failure and in onStop while a
   * connection is pending.
   */
  private CountDownTimer connectionTimeOutTimer;
  private SpinnerDialog connectProgressDialog;
  private long bluetoothSerialFilter;

 /**
  * Back-stack entry names. popBackStackImmediate(name, 0) removes every entry above the named one
  * but keeps that entry, so its fragment shows again.
  */
 private final static String PAIRING_CODE_FRAGMENT_NAME = "pairingCodeFragment";
  private final static String BLUETOOTH_SCAN_FRAGMENT_NAME = "bluetoothScanFragment";
  private final static String TIME_DATE_FRAGMENT_NAME = "timeDateFragment";
  private final static String RENAME_FRAGMENT_NAME = "renameFragment";

  @BindView(R.id.fleetbar)
  RelativeLayout fleetbar;

  /**
   * Non-null from connectToDevice until pairing completes, direct-mode hand-off, or the cleanup in
   * onStart. onStop disconnects it but keeps the reference so that onStart can detect it.
   */
  private ConnectedMower pendingConnection;

  /**
   * Direct mode with no serial filter, so scanning starts straight away with the clg mower type.
   */
  public static void startAsIntentBluetoothDirectMode(Context context,
      Data.BrandingSystem brand) {

    Intent intent = getIntent(context, Data.AppMode.AMC_DIRECT, brand);
    context.startActivity(intent);
  }

  public static void startAsBluetoothDirectFilterMode(Context context, long serialNumbers,
      Data.BrandingSystem brand) {
    Intent intent = getIntent(context, Data.AppMode.AMC_DIRECT, brand);
    intent.putExtra(EXTRA_BLUETOOTH_SCAN_FILTER, serialNumbers);
    context.startActivity(intent);
  }

  /**
   * Regular mode always uses the amc branding.
   */
  public static Intent getIntentRegularMode(Context context) {
    return getIntent(context, Data.AppMode.AMC, Data.BrandingSystem.amc);
  }

  public static Intent getIntentRegularModeFilterBySerial(Context context, long serial) {
    Intent intent = getIntentRegularMode(context);

    intent.putExtra(EXTRA_BLUETOOTH_SCAN_FILTER, serial);
    return intent;
  }

  public static Intent getIntentPairingCodeMode(Context context,
      Data.BrandingSystem brand) {
    return getIntent(context, Data.AppMode.GET_PAIRING_CODE, brand);
  }

  /**
   * Also sets the global Data mode as a side effect, before the activity exists. Because it takes
   * arguments, calling getIntent() with none in onCreate still reaches Activity's launching
   * intent.
   */
  private static Intent getIntent(Context context, Data.AppMode mode,
      Data.BrandingSystem brandingSystem) {
    Intent intent = new Intent(context, PairingActivity.class);
    intent.putExtra(EXTRA_APPLICATION_MODE, mode);
    intent.putExtra(EXTRA_APPLICATION_BRAND, brandingSystem);

    Data.getInstance().setMode(mode);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The keep-alive task is tied to this activity's lifecycle as an observer, so it follows each
    // start and stop.
    final KeepAliveTask keepAliveTask = new KeepAliveTask();
    getLifecycle().addObserver(keepAliveTask);

    setContentView(R.layout.activity_pairing);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // Binding must come after setContentView so that fleetbar can be found in the inflated layout.
    ButterKnife.bind(this);

        mode = (Data.AppMode) getIntent().getSerializableExtra(EXTRA_APPLICATION_MODE);
    brand = (Data.BrandingSystem) getIntent().getSerializableExtra(EXTRA_APPLICATION_BRAND);

    // Only the fleet brand shows the fleet bar.
    if (brand == Data.BrandingSystem.fleet) {
      fleetbar.setVisibility(View.VISIBLE);
    } else {
      fleetbar.setVisibility(View.GONE);
    }

    if (getIntent().hasExtra(EXTRA_BLUETOOTH_SCAN_FILTER)) {
      bluetoothSerialFilter = getIntent().getLongExtra(EXTRA_BLUETOOTH_SCAN_FILTER, 0);
    } else {
      bluetoothSerialFilter = NO_SERIAL_FILTER;
    }


    // These modes start directly on the scan screen. It is added without a back-stack entry, and
    // popBackToScanFragment relies on that.
    if (isInBluetoothDirectMode()
        || isInPairingCodeMode()
        || isInFilterScanMode()) {

      // After recreation the FragmentManager restores fragments on its own, so the first screen is
      // added only on a fresh start.
      if (savedInstanceState == null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
        addBluetoothScanFragment(PairingMowerTypeFragment.MowerType.clg);
      }
    } else {
      if (savedInstanceState == null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
        addMowerTypeFragment();
      }
    }
  }

  /**
   * Handles a return to the activity, for example after onStop disconnected the pending connection
   * or after the activity was recreated with no connection.
   */
  @Override
  protected void onStart() {
    super.onStart();
    isActive = true;

    /**
     * Any values other than 0 here will remove the progress dialog and go back to scanning fragment
     */
    int shouldRemovePendingConnection = 0;

    FragmentManager fm = getSupportFragmentManager();

    // Only runs when the back stack is non-empty and no connection object survived.
    if (fm.getBackStackEntryCount() > 0 && pendingConnection == null) {
      // If a pairing-code entry is on the stack, the activity pops back to it and ends pairing at
      // once, saving the active mower and finishing.
      if (fm.popBackStackImmediate(PAIRING_CODE_FRAGMENT_NAME, 0)) {
        pairingCompleted();
        return;
      } else if (isOnAutomowerConnectPairingDuringSetup()) {
        return;
      } else if (wasBluetoothConnectionPending()) {
        shouldRemovePendingConnection = 1;
      }
    }

    // Drops the stale connection, closes any connect spinner and returns to scanning so the user
    // can connect again.
    if (pendingConnection != null || shouldRemovePendingConnection != 0) {
      pendingConnection = null;
      if (connectProgressDialog != null) {
        connectProgressDialog.dismiss();
      }
      popBackToScanFragment();
    }


  }

  @Override
  protected void onResume() {
    super.onResume();

    // Data's mode is global, so it is set again from this activity's own extra on every resume.
    Data.getInstance().setMode(mode);

    if (mode.isInRegularAmcMode()) {
      // In regular mode the stored user is put into Data. PairedMowersRepositoryFactory.create
      // later reads it from there when saving mowers.
      User user = new UserRepository(this).loadUser();
      Data.getInstance().setUser(user);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    isActive = false;

    // The timer is always created in connectToDevice before pendingConnection is set, so it is
    // non-null here.
    if (pendingConnection != null) {
      connectionTimeOutTimer.cancel();
      disconnectMower();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Unregisters so the connection no longer holds this destroyed activity as a listener.
    if (pendingConnection != null) {
      pendingConnection.removeListener(this);
    }
  }

  private boolean isInFilterScanMode() {
    return bluetoothSerialFilter != NO_SERIAL_FILTER;
  }

  private boolean isInBluetoothDirectMode() {
    return mode.isInBluetoothDirectMode();
  }

  private boolean isInPairingCodeMode() {
    return mode.isInPairingCodeMode();
  }

  /**
   * Lists the screens that depend on an open Bluetooth connection: PIN, time/date and
   * cloud-connect, always. The rename screen counts too when there is no active mower or the mower
   * lacks extended Bluetooth settings.
   */
  private boolean wasBluetoothConnectionPending() {
    Fragment fragment =
        getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (fragment instanceof PinFragment) {
      return true;
    }
    if (fragment instanceof PairingTimeDateFragment) {
      return true;
    }

    if (fragment instanceof PairingRenameMowerFragment) {
      if (Data.getInstance().getActiveMower() == null) {
        return true;
      }

      return !Data.getInstance().getActiveMower().getCapabilities().hasExtendedBluetoothSettings();
    }

    if (fragment instanceof PairingAutomowerConnectFragment) {
      return true;
    }

    return false;
  }

  /**
   * Has a side effect. On the cloud-connect screen it pops back to the time/date entry, and
   * returns true only if that entry existed.
   */
  private boolean isOnAutomowerConnectPairingDuringSetup() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (fragment instanceof PairingAutomowerConnectFragment) {
      return getSupportFragmentManager().popBackStackImmediate(TIME_DATE_FRAGMENT_NAME, 0);
    }

    return false;
  }

  /**
   * Checks run in a fixed order. First the pairing-code entry, which finishes pairing. Next
   * cloud-connect, which goes back to time/date. Then connection-dependent screens, which ask
   * before cancelling. Last, a normal single pop.
   */
  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();

    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    if (fm.getBackStackEntryCount() > 0) {
      if (fm.popBackStackImmediate(PAIRING_CODE_FRAGMENT_NAME, 0)) {
        pairingCompleted();
        return;
      } else if (isOnAutomowerConnectPairingDuringSetup()) {
        return;
      }

      if (wasBluetoothConnectionPending()) {
        // Yes disconnects and returns to scanning. No, which has a null listener, only closes the
        // dialog.
        promptCancelDialog(new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            disconnectMower();
            popBackToScanFragment();
          }
        });
      } else {
        // The P25X instructions host decides whether back may leave it. When it returns false,
        // back does nothing at this level.
        if (fragment instanceof InstructionsForP25XHostFragment
            && !((InstructionsForP25XHostFragment) fragment).shouldGoBackToSelectModel()) {
          return;
        }
        fm.popBackStack();
      }
    } else {
      // With an empty stack the default behaviour runs and the activity finishes.
      super.onBackPressed();
    }
  }

  private void promptCancelDialog(DialogInterface.OnClickListener listener) {
    AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setMessage(R.string.pairing_cancel_text)
        .setTitle(R.string.pairing_cancel_title)
        .setPositiveButton(getString(R.string.yes), listener)
        .setNegativeButton(getString(R.string.no), null)
        .create();

    alertDialog.show();
  }

  /**
   * popBackStack is asynchronous, so the count does not shrink while the loop runs. Each entry
   * gets one queued pop: for example, 3 entries queue 3 pops and leave an empty stack.
   */
  private void popAllBackStack() {
    FragmentManager fm = getSupportFragmentManager();
    for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
      fm.popBackStack();
    }
  }

  /**
   * In direct, pairing-code and filter-scan modes the scan fragment is the bottom fragment with no back-stack
   * entry, so clearing the stack shows it again. Otherwise scanning is a named entry above the
   * type selection.
   */
  private void popBackToScanFragment() {
    if (isInBluetoothDirectMode() || isInPairingCodeMode() || isInFilterScanMode()) {
      popAllBackStack();
    } else {
      // If no scan entry exists, nothing is popped and the current screen stays.
      getSupportFragmentManager().popBackStackImmediate(BLUETOOTH_SCAN_FRAGMENT_NAME, 0);
    }
  }

  /**
   * Added without a back-stack entry, so this fragment is the base that clearing the stack returns
   * to.
   */
  private void addBluetoothScanFragment(PairingMowerTypeFragment.MowerType mowerType) {
    PairingBluetoothScanFragment pairingScanFragment =
        PairingBluetoothScanFragment.newInstance(mowerType, bluetoothSerialFilter);
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, pairingScanFragment)
        .commit();
  }

  private void addMowerTypeFragment() {
    PairingMowerTypeSelectionFragment mowerTypeFragment =
        PairingMowerTypeSelectionFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, mowerTypeFragment)
        .commit();
  }

  /**
   * Every wizard step replaces the container and records a back-stack entry, named or null.
   * commitAllowingStateLoss lets steps run from mower callbacks and dialog dismissals after state
   * was saved, but such a transaction is lost if the activity is recreated.
   */
  private void doReplaceTransaction(Fragment fragment, String fragmentName) {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragment)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .addToBackStack(fragmentName)
        .commitAllowingStateLoss();
  }

  /**
   * Sub-selection screens are pushed with unnamed entries, so back removes them one at a time.
   */
  private void replaceMowerTypeSFragment() {
    Fragment automowerSFragment = PairingMowerTypeSFragment.newInstance();
    doReplaceTransaction(automowerSFragment, null);
  }

  private void replaceMowerTypeXFragment() {
    Fragment automowerSFragment = PairingMowerTypeXFragment.newInstance();
    doReplaceTransaction(automowerSFragment, null);
  }

  private void replaceMowerTypeProFragment() {
    Fragment automowerSFragment = PairingMowerTypeProFragment.newInstance();
    doReplaceTransaction(automowerSFragment, null);
  }

  private void replaceInstructionsForP25XFragment(MowerModel mowerModel) {
    Fragment automowerSFragment = InstructionsForP25XHostFragment.newInstance(mowerModel);
    doReplaceTransaction(automowerSFragment, null);
  }

  /**
   * Named so that onStart and onBackPressed can find the pairing-code step and pop to it.
   */
  private void replacePairingCodeFragment() {
    Fragment pairingFragment = PairingCodeFragment.newInstance();
    doReplaceTransaction(pairingFragment, PAIRING_CODE_FRAGMENT_NAME);
  }

  /**
   * A named scan entry, which popBackToScanFragment targets in regular mode. Callers here pass
   * NO_SERIAL_FILTER.
   */
  private void replaceBluetoothScanFragment(PairingMowerTypeFragment.MowerType mowerType,
      int bluetoothSerialFilter) {
    Fragment pairingFragment =
        PairingBluetoothScanFragment.newInstance(mowerType, bluetoothSerialFilter);
    doReplaceTransaction(pairingFragment, BLUETOOTH_SCAN_FRAGMENT_NAME);
  }

  /**
   * Only this first PIN screen passes true. The new-PIN and confirm screens pass false.
   */
  private void replacePinCodeEntryFragment() {
    Fragment pinFragment = PinFragment
          .newInstance(true, getString(R.string.enter_mower_pin), getString(R.string.pairing_enter_pin_title));
    doReplaceTransaction(pinFragment, null);
  }

  private void replaceNewPinFragment() {
    // Resetting the flag makes the next pinEntered store the value as the first entry.
    isVerifyingNewPin = false;
    Fragment pinFragment = PinFragment
          .newInstance(false, getString(R.string.enter_new_pin), getString(R.string.pairing_change_pin_title));
    doReplaceTransaction(pinFragment, null);
  }

  /**
   * Shows the first new-PIN entry again with an error text, and is used after a confirm mismatch.
   */
  private void replaceNewPinFragment(String errorMessage) {
    isVerifyingNewPin = false;
    Fragment pinFragment = PinFragment
        .newInstance(false, getString(R.string.enter_new_pin),
            getString(R.string.pairing_change_pin_title),
            errorMessage);
    doReplaceTransaction(pinFragment, null);
  }

  private void replaceVerifyPinFragment() {
    // Set before showing the screen, so the next pinEntered compares against newPin.
    isVerifyingNewPin = true;
    Fragment pinFragment = PinFragment
          .newInstance(false, getString(R.string.confirm_pin), getString(R.string.pairing_confirm_pin_title));
    doReplaceTransaction(pinFragment, null);
  }

  private void replaceTimeDateFragment() {
    Fragment timeDateFragment = PairingTimeDateFragment.newInstance();
    // Named so that the cloud-connect screen can pop back to it through
    // isOnAutomowerConnectPairingDuringSetup.
    doReplaceTransaction(timeDateFragment, TIME_DATE_FRAGMENT_NAME);
  }

  private void replaceChargingStationFragment() {
    Fragment chargingStationFragment =
        PairingChargingStationFragment.newInstance(true);
    doReplaceTransaction(chargingStationFragment, null);
  }

  private void replaceGeofenceFragment() {
    Fragment geofenceFragment = PairingGeofenceFragment.newInstance();
    doReplaceTransaction(geofenceFragment, null);
  }

  private void replaceRenameMowerFragment() {
    Fragment renameMowerFragment = PairingRenameMowerFragment.newInstance();
    doReplaceTransaction(renameMowerFragment, RENAME_FRAGMENT_NAME);
  }

  private void replaceAutomowerConnectFragment() {
    Fragment automowerConnectFragment = PairingAutomowerConnectFragment.newInstance();
    doReplaceTransaction(automowerConnectFragment, null);
  }

  private void replaceFleetPairingFragment() {
    Fragment automowerConnectFragment =
        PairingAutomowerConnectFragment.newInstanceFleetPairingMode();
    doReplaceTransaction(automowerConnectFragment, null);
  }

  /**
   * Unlike replaceBluetoothScanFragment calls, this uses the activity's own serial filter.
   */
  private void replaceP25xScanFragment() {
    Fragment pairingP25XFragment = PairingBluetoothScanFragment
        .newInstance(PairingMowerTypeFragment.MowerType.p25x, bluetoothSerialFilter);
    doReplaceTransaction(pairingP25XFragment, BLUETOOTH_SCAN_FRAGMENT_NAME);
  }

  public void goToP25XScan() {
    replaceP25xScanFragment();
  }

  @Override
  public void deviceSelected(BluetoothScanner.FoundBluetoothDevice device) {
    connectToDevice(device);
  }

  /**
   * Backend pairing path. The mower is stored as a backend mower, made the active mower in Data,
   * and the rename screen follows.
   */
  @Override
  public void pairingCodeCorrect(Mower mower) {
    MowerEntry mowerEntry =
        PairedMowersRepositoryFactory.create(this, Data.getInstance().getUser())
            .addBackendMower(mower);
    Data.getInstance().setActiveMowerFromMowerEntry(mowerEntry);

    replaceRenameMowerFragment();
  }

  /**
   * Initial setup is checked first in every mode. Next, pairing-code mode goes to fleet pairing,
   * and direct mode hands the connection to MainActivity. Otherwise, regular mode checks the mower
   * clock when extended settings exist.
   */
  @Override
  public void pinCorrect() {
    if (isDoingInitialSetup) {
      newPinIfNotInErrorMode();
    } else if (isInPairingCodeMode()) {
      replaceFleetPairingFragment();
    } else if (isInBluetoothDirectMode()) {
      // Stops listening before the hand-off, so this finishing activity receives no more
      // connection callbacks.
      pendingConnection.removeListener(this);
      Data.getInstance().setActiveMower(pendingConnection);
      MowerEntry mowerEntry = pendingConnection.getMowerEntry();
      pendingConnection = null;

      MainActivity.startAsIntentBluetoothDirectMode(PairingActivity.this, mowerEntry, brand);
      finish();
    } else {
      // Regular mode reads capabilities from pendingConnection, which connectToDevice set, rather
      // than from Data.
      if (pendingConnection.getMower().getCapabilities().hasExtendedBluetoothSettings()) {
        showTimeDateFragmentOrAMCFragment();
      } else {
        showAMCFragmentOrRenameFragment();
      }
    }
  }

  /**
   * Treats the error and fatalError states alike. Either one shows the error dialog, which also
   * disconnects. Any other state goes on to choosing a new PIN.
   */
  private void newPinIfNotInErrorMode() {
    boolean isInErrorState =
        Data.getInstance().getActiveMower().getStatus().getState() == MowerState.error
            || Data.getInstance().getActiveMower().getStatus().getState() ==
                    MowerState.fatalError;

    if (isInErrorState) {
      mowerInErrorState();
    } else {
      replaceNewPinFragment();
    }
  }

  /**
   * A two-step entry. Suppose the user enters 1234, which is stored, and the confirm screen opens.
   * Entering 1234 again calls setNewPin, while 1243 reopens the first screen with the mismatch
   * message.
   */
  @Override
  public void pinEntered(int pin) {
    if (isVerifyingNewPin) {
      if (pin == newPin) {
        setNewPin(pin);
      } else {
        replaceNewPinFragment(getString(R.string.confirm_does_not_match));
      }
    } else {
      newPin = pin;
      replaceVerifyPinFragment();
    }
  }

  /**
   * The same type can arrive from the top selection screen or from a sub-screen, so the current
   * fragment decides the step.
   */
  @Override
  public void mowerTypeSelected(PairingMowerTypeFragment.MowerType mowerType) {
    Fragment currentFragment =
        getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    switch (mowerType) {
      case s:
        // From the top selection, s opens the S sub-screen. From anywhere else it starts scanning.
        if (currentFragment instanceof PairingMowerTypeSelectionFragment) {
          replaceMowerTypeSFragment();
        } else {
          replaceBluetoothScanFragment(mowerType, NO_SERIAL_FILTER);
        }
        break;
      case x:
        // From the top selection, x opens the X sub-screen. From anywhere else it goes to
        // pairing-code entry.
        if (currentFragment instanceof PairingMowerTypeSelectionFragment) {
          replaceMowerTypeXFragment();
        } else {
          replacePairingCodeFragment();
        }
        break;
      case pro:
            replaceMowerTypeProFragment();
        break;
      case h115:
      case p16:
        replaceBluetoothScanFragment(mowerType, NO_SERIAL_FILTER);
        break;
      case clg:
        replaceBluetoothScanFragment(mowerType, NO_SERIAL_FILTER);
        break;
      case p25x:
        // Coming from the Pro screen selects model U instructions. Every other path uses model T.
        if (currentFragment instanceof PairingMowerTypeProFragment) {
          replaceInstructionsForP25XFragment(MowerModel.U);
        } else {
          replaceInstructionsForP25XFragment(MowerModel.T);
        }
        break;
      case amc:
        replacePairingCodeFragment();
        break;
      default:
        break;
    }
  }

  @Override
  public void renameDone(String name) {
    pairingCompleted();
  }

  @Override
  public void timeDateSet() {
    // For mowers without a setup wizard, the initial-setup flag is cleared once the clock is set.
    if (!Data.getInstance().getActiveMower().getCapabilities().hasSetupWizard()) {
      clearInitialSetupRequired();
    }

    // Direct and pairing-code modes continue to the charging-station step. Regular mode goes to
    // cloud-connect or rename.
    if (isInBluetoothDirectMode() || isInPairingCodeMode()) {
      replaceChargingStationFragment();
    } else {
      showAMCFragmentOrRenameFragment();
    }
  }

  private void clearInitialSetupRequired() {
    Data.getInstance().getMowerConnection().clearInitialSetupRequired(
        new MowerInterface.ResponseListener() {
          @Override
          public void success() {
          }

          @Override
          public void failure() {
          }
        });
  }

  @Override
  public void chargingStationPairingCompleted() {
    replaceGeofenceFragment();
  }

  @Override
  public void geofenceSetupCompleted() {
    if (isInPairingCodeMode()) {
      replaceFleetPairingFragment();
    } else if (isInBluetoothDirectMode()) {
      pairingCompleted();
    } else {
      replaceRenameMowerFragment();
    }
  }

  /**
   * Stops listening first. In direct mode the connection's entry is handed to MainActivity.
   * Otherwise the mower is saved and returned to the caller as RESULT_OK.
   */
  private void pairingCompleted() {
    if (pendingConnection != null) {
      pendingConnection.removeListener(this);
    }

    if (isInBluetoothDirectMode()) {
      // Dereferences pendingConnection without a check, so direct mode expects a connection to be
      // pending here.
      MowerEntry mowerEntry = pendingConnection.getMowerEntry();
      pendingConnection = null;

      MainActivity.startAsIntentBluetoothDirectMode(PairingActivity.this, mowerEntry, brand);
      finish();
    } else {
      MowerEntry entry = saveMower();
      pendingConnection = null;

      setResult(RESULT_OK, MainActivity.getIntentResultPairedMower(entry));
      finish();
    }
  }

  /**
   * A Bluetooth-connected mower is stored with its connected address. Otherwise it is stored as a
   * backend mower.
   */
  private MowerEntry saveMower() {
    Mower mower = Data.getInstance().getActiveMower();
    MowerConnection mowerConnection = Data.getInstance().getMowerConnection();

    PairedMowersRepository pairedMowersRepository =
        PairedMowersRepositoryFactory.create(this, Data.getInstance().getUser());
    return mowerConnection.hasBluetoothConnection()
        ? pairedMowersRepository
        .addBluetoothMower(mower, mowerConnection.getBluetoothMower().getConnectedAddress())
        : pairedMowersRepository.addBackendMower(mower);
  }


  /**
   * Changes the PIN on the mower using the active mower's current PIN. On success Data gets the
   * new PIN and the time/date step opens. On failure the first new-PIN screen opens again without
   * an error text.
   */
  private void setNewPin(final int newPin) {
    final int oldPin = Data.getInstance().getActiveMower().getPin();
    MowerConnection mowerConnection = Data.getInstance().getMowerConnection();
    mowerConnection.setPin(oldPin, newPin, new MowerInterface.ResponseListener() {
      @Override
      public void success() {
        Data.getInstance().setPin(newPin);
        replaceTimeDateFragment();
      }

      @Override
      public void failure() {
        replaceNewPinFragment();
      }
    });
  }

  /**
   * Disconnects both the pending connection and Data's active mower, but leaves pendingConnection
   * set for the callers and for onStart.
   */
  private void disconnectMower() {
    if (pendingConnection != null) {
      pendingConnection.disconnect();
      pendingConnection.removeListener(this);
    }

    Data.getInstance().disconnectFromActiveMower();
  }

  /**
   * Shows the spinner and builds an entry from the scan result. The timeout starts before
   * ConnectedMower.pair, so the 30 s covers the whole attempt.
   */
  private void connectToDevice(BluetoothScanner.FoundBluetoothDevice device) {
    connectProgressDialog =
        SpinnerDialog.show(this, getString(R.string.pairing_connecting_spinner));

    MowerEntry entry = new MowerEntry();
    entry.bluetoothAddress = device.address;
    entry.bluetoothConnected = true;
    entry.name = device.name;

    // A null or empty advertised name becomes the default name.
    if (entry.name == null || entry.name.isEmpty()) {
      entry.name = "Automower";
    }

    startConnectionTimeoutTimer();
    pendingConnection = ConnectedMower.pair(entry);
    pendingConnection.addListener(this);
  }

  /**
   * Runs after the connected spinner closes. It stops the timeout, makes the connection the active
   * mower, and chooses either an abort dialog or the PIN step.
   */
  private void onConnected() {
    connectionTimeOutTimer.cancel();
    Data.getInstance().setActiveMower(pendingConnection);
    Mower mower = Data.getInstance().getActiveMower();

    boolean initialSetup = mower.isInitialSetupRequired();
    MowerModel mowerModel = mower.getMowerModel();

    // Pairing-code mode accepts only mowers whose capabilities require Bluetooth for the pairing
    // code. Others get an error dialog and are disconnected.
    if (isInPairingCodeMode() && !mower.getCapabilities().isBluetoothRequiredForPairingCode()) {
      mowerIsNotP2C();
    } else {
      // When setup is needed and no wizard exists, the setup is either done in the app after the
      // PIN or has to be done on the mower itself, which aborts pairing.
      if (initialSetup && !mower.getCapabilities().hasSetupWizard()) {
        AnalyticsHelper.initial_setup_needed(Data.getInstance().getActiveMower().getMowerModel().toString());
        if (mower.getCapabilities().isInitialSetupPerformedInApp()) {
          isDoingInitialSetup = true;
        } else {
          doInitialSetupOnHmi();
          return;
        }
      } else {
        isDoingInitialSetup = false;
        pairing435 = mowerModel == MowerModel.T;
      }
      replacePinCodeEntryFragment();
    }
  }

  /**
   * Reads the mower clock. A difference of 15 minutes or more shows the time/date step. Smaller
   * differences and read failures skip it.
   */
  private void showTimeDateFragmentOrAMCFragment() {
    pendingConnection.getMowerConnection().getMowerTime(new MowerInterface.GetMowerTimeListener() {
      @Override
      public void success(Calendar mowerTime) {
        if (differenceIsGreaterThanLimit(mowerTime)) {
          replaceTimeDateFragment();
        } else {
          showAMCFragmentOrRenameFragment();
        }
      }

      @Override
      public void failure() {
        showAMCFragmentOrRenameFragment();
      }
    });
  }

  /**
   * For mowers with extended settings, a stored entry with the same device id that is already
   * backend-connected is merged with the Bluetooth entry, and cloud-connect is skipped. Without
   * such an entry the cloud-connect screen opens.
   */
  private void showAMCFragmentOrRenameFragment() {
    if (Data.getInstance().getActiveMower().getCapabilities().hasExtendedBluetoothSettings()) {
      PairedMowersRepository repo =
          PairedMowersRepositoryFactory.create(this, Data.getInstance().getUser());
      MowerEntry mowerEntry = repo.getMowerEntry(pendingConnection.getMowerEntry().deviceId);
      if (mowerEntry != null && mowerEntry.backendConnected) {
        mowerEntry.merge(pendingConnection.getMowerEntry());
        pendingConnection.updateMowerEntry(mowerEntry);

        replaceRenameMowerFragment();
      } else {
        replaceAutomowerConnectFragment();
      }
    } else {
      replaceRenameMowerFragment();
    }
  }

  /**
   * An enabled geofence skips straight to rename, while a disabled one opens the geofence step. A
   * failed read also goes to rename.
   */
  private void isGeoFenceEnable() {
    pendingConnection.getMowerConnection().getGeofenceSettings(
            pendingConnection.getMower().getCapabilities(),
            new MowerInterface.GetAllGeofenceSettingsListener() {
        @Override
        public void success(GeofenceSettings geofenceSettings) {
          if(geofenceSettings.isEnabled()) {
            replaceRenameMowerFragment();

          }else {
            replaceGeofenceFragment();
          }

        }
        @Override
        public void failure() {
          replaceRenameMowerFragment();
        }
      });
  }


  private boolean differenceIsGreaterThanLimit(Calendar mowerTime) {
    DateTime mowerDateTime = new DateTime(mowerTime.getTimeInMillis());
    DateTime now = DateTime.now();
    // minutesBetween counts whole minutes and abs drops the sign. For a mower at 10:00, a phone at
    // 10:14:59 gives 14, which is not over the limit, while 10:15 gives 15, which is.
    int minutesBetween = Math.abs(Minutes.minutesBetween(now, mowerDateTime).getMinutes());

    return minutesBetween >= TIME_DIFFERENCE_LIMIT_IN_MINUTES;
  }

  private void doInitialSetupOnHmi() {
    // Returns before disconnectMower as well. By then onStop has already disconnected any pending
    // connection.
    if (!isActive) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.pairing_initial_setup_needed_title);
    builder.setMessage(getString(R.string.pairing_initial_setup_needed_text));
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        popBackToScanFragment();
      }
    });

    // Not cancelable, so OK is the only way out, and it returns to the scan screen.
    builder.setCancelable(false);
    builder.show();
    disconnectMower();
  }

  /**
   * Same pattern as the setup dialog: show the dialog, disconnect, and return to scanning on OK.
   */
  private void mowerInErrorState() {
    if (!isActive) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.pairing_mower_in_error_state_title));
    builder.setMessage(getString(R.string.pairing_mower_in_error_state_text));
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        popBackToScanFragment();
      }
    });

    builder.setCancelable(false);
    builder.show();
    disconnectMower();
  }

  /**
   * Shown when pairing-code mode meets a mower without the needed pairing-code capability.
   */
  private void mowerIsNotP2C() {
    if (!isActive) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.dialog_title_error);
    builder.setMessage(R.string.pairing_fleet_non_p2c_selected);
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        popBackToScanFragment();
      }
    });

    builder.setCancelable(false);
    builder.show();
    disconnectMower();
  }

  private void startConnectionTimeoutTimer() {
    // Because the interval equals the duration, ticks carry no work and only onFinish acts, after
    // 30 s.
    connectionTimeOutTimer = new CountDownTimer(CONNECT_TIMEOUT, CONNECT_TIMEOUT) {
      public void onTick(long millisUntilFinished) {

      }

      public void onFinish() {
        connectAttemptTimedOut();
      }
    }.start();
  }

  /**
   * A timeout counts as a connection failure. It disconnects, closes the spinner and offers the
   * route back to scanning.
   */
  private void connectAttemptTimedOut() {
    disconnectMower();
    connectProgressDialog.dismiss();
    showFailedToConnectDialog(R.string.pairing_failed_could_not_connect);
  }

  /**
   * Only shows the dialog. It neither disconnects nor clears pendingConnection.
   */
  private void showConnectionLostDialog() {
    if (!isActive) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.pairing_failed_title));
    builder.setMessage(getString(R.string.pairing_failed_connection_lost));
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        popBackToScanFragment();
      }
    });

    builder.setCancelable(false);
    builder.show();
  }

  private void showFailedToConnectDialog(int messageString) {
    if (!isActive) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.pairing_failed_title);
    builder.setMessage(messageString);
    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        popBackToScanFragment();
      }
    });

    builder.setCancelable(false);
    builder.show();
  }

  @Override
  public void connected() {
    // Switches the spinner to a success text. The wizard advances only when that dialog is
    // dismissed.
    connectProgressDialog
        .setPositiveResult(getString(R.string.pairing_connected_spinner),
            new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialogInterface) {
                onConnected();
              }
            });
  }

  @Override
  public void failedToConnect(BluetoothMowerInterface.FailedToConnectReason reason) {
    connectProgressDialog.dismiss();
    connectionTimeOutTimer.cancel();

    // INVALID_DEVICE and UNSUPPORTED_MODEL share the same message. Any reason not listed falls
    // back to the generic could-not-connect text.
    if (reason == BluetoothMowerInterface.FailedToConnectReason.INVALID_DEVICE) {
      showFailedToConnectDialog(R.string.pairing_device_not_supported);
    } else if (reason == BluetoothMowerInterface.FailedToConnectReason.UNSUPPORTED_MODEL) {
      showFailedToConnectDialog(R.string.pairing_device_not_supported);
    } else if (reason == BluetoothMowerInterface.FailedToConnectReason.SOFTWARE_UPDATE_REQUIRED) {
      showFailedToConnectDialog(R.string.pairing_device_firmware_update_required);
    } else {
      showFailedToConnectDialog(R.string.pairing_failed_could_not_connect);
    }
  }

  @Override
  public void disconnected() {
    // Closes every open spinner before reporting the lost connection.
    SpinnerDialog.dismissAll();
    showConnectionLostDialog();
  }

  /**
   * A user link marks the connection as backend-connected. The branch order then puts initial
   * setup first, the model-T linked case next, then the geofence check, and otherwise rename.
   */
  @Override
  public void amcPaired(boolean linkedToUser) {
    if (linkedToUser) {
      pendingConnection.getMowerConnection().setHasBackendConnection(true);
    }

    if (isDoingInitialSetup) {
      replaceChargingStationFragment();
    } else if(pairing435 && linkedToUser){
      replaceGeofenceFragment();
    } else if (Data.getInstance().getActiveMower().getCapabilities().shouldShowGeoFence()) {
      isGeoFenceEnable();
    } else {
      replaceRenameMowerFragment();
    }
  }

   @Override
  public void havePairingCode(int pairingCode) {
    // The pairing code is the result, so the Bluetooth link is dropped before the code is returned
    // to the launcher.
    disconnectMower();
    setResult(RESULT_OK, LauncherActivity.getIntentResultPairingCode(pairingCode));
    finish();
  }

  /**
   * Does nothing, so a blocked report leaves the current screen as it is.
   */
  @Override
  public void mowerBlocked() {
  }
}
