/*
 * Registers event prototypes with the shared EventFactory instance: one new instance per listed
 * event class, drawn from the command groups in this package, handed over in a single addEvents
 * call. Each event's own constructor fixes its group and event numbers and declares its parameter
 * layout, so the instances passed in carry those numbers and layouts. The class holds no state of
 * its own. Each call to setupEvents builds a fresh list and passes it to the factory again.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.EventFactory;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

import java.util.ArrayList;
import java.util.List;

public class AutomowerEventUtil {

    /**
     * Collects every event into one local list before the single addEvents call, so the factory
     * receives the whole set together rather than one event at a time. This method keeps no
     * reference to the list after handing it over.
     */
    public static void setupEvents() {
        // Events are added in the order listed, and that is the order of the list passed on;
        // nothing in this method gives the order any meaning.
        final List<Event> events = new ArrayList<>();

        events.add(new StatisticsCommands.StatisticsUpdatedEvent());
        events.add(new CuttingHeightCommands.SettingsUpdatedEvent());
        events.add(new CuttingHeightCommands.DownCuttingStatusUpdatedEvent());
        events.add(new FotaCommands.StatusUpdatedEvent());
        events.add(new FotaCommands.SettingsUpdatedEvent());
        events.add(new ReferenceStationCommands.StationIdChangedEvent());
        events.add(new ReferenceStationCommands.StationDiscoveredEvent());
        events.add(new ReferenceStationCommands.ScanCompletedEvent());
        events.add(new ReferenceStationCommands.CurrentPositionUpdatedEvent());
        events.add(new ReferenceStationCommands.InstalledPositionUpdatedEvent());
        events.add(new ReferenceStationCommands.SignalQualityUpdatedEvent());
        events.add(new AutotimerCommands.SettingsUpdatedEvent());
        events.add(new ChargingStationCommands.SettingsUpdatedEvent());
        events.add(new ChargingStationCommands.PairingFailedEvent());
        events.add(new ChargingStationCommands.PairingSuccessfulEvent());
        events.add(new ChargingStationCommands.SettingsUpdatedEvent());
        events.add(new ChargingStationCommands.InstallationFailedEvent());
        events.add(new ChargingStationCommands.InstallationSuccessfulEvent());
        events.add(new AutomowerConnectCommands.PairingCodeAvailableEvent());
        events.add(new AutomowerConnectCommands.PairingFailedEvent());
        events.add(new AutomowerConnectCommands.ConnectionStatusChangedEvent());
        events.add(new AutomowerConnectCommands.SettingsUpdatedEvent());
        events.add(new BatteryCommands.ChargingStatusEvent());
        events.add(new PositionCommands.PositionReportEvent());
        events.add(new HeadlightsCommands.SettingsUpdatedEvent());
        events.add(new SystemPowerCommands.ModeChangedEvent());
        events.add(new MissionsCommands.MissionAddedEvent());
        events.add(new MissionsCommands.MissionDeletedEvent());
        events.add(new MissionsCommands.MissionUpdatedEvent());
        events.add(new MowerAppCommands.ModeUpdatedEvent());
        events.add(new MowerAppCommands.StateUpdatedEvent());
        events.add(new MowerAppCommands.ActivityUpdatedEvent());
        events.add(new MowerAppCommands.ErrorUpdatedEvent());
        events.add(new RemoteDriverCommands.StateUpdatedEvent());
        events.add(new RemoteDriverCommands.ActionCompletedEvent());
        events.add(new RemoteDriverCommands.ActionFailedEvent());
        events.add(new CalendarCommands.TimeUpdatedEvent());
        events.add(new CalendarCommands.TasksUpdatedEvent());

        // The shared instance is fetched at call time rather than held in a field, which is why
        // this class needs no fields or constructor logic.
        EventFactory.getSharedInstance().addEvents(events);
    }

}
