/*
 * Records a site object by driving the mower and dropping points. The done button, draw icon and
 * back press are forwarded to a view model. The view model answers through live data, which this
 * fragment turns into toasts, a discard dialog, sound and vibration per added point, a save
 * screen, or closing. Positions to draw arrive as a growing list; each new one becomes a map
 * marker joined to its predecessor by a line. Subclasses supply the object type through arguments
 * and choose the save screen.
 */
package com.ralravo.dss.amc.app.fragments.drive;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.app.viewmodels.drive.CreateSiteObjectViewModel;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

import java.util.ArrayList;
import java.util.List;

public abstract class CreateSiteObjectFragment extends DriveBaseFragment {

    /**
     * Argument key that subclass factories write the ObjectType under; initObservers reads it
     * back.
     */
    protected static final String OBJECT_TYPE_KEY = "ObjectType";
    /**
     * One marker per position already drawn, in order, so its size is the index of the first
     * position still to draw.
     */
    private final List<Marker> drawnObjectMarkers = new ArrayList<>();
    protected ViewGroup layoutControlRight;
    protected Button buttonDone;
    private Toast toast;
    private CreateSiteObjectViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked at creation because completion later casts the activity to AppNavigation to push
        // the save screen.
        if (!(getActivity() instanceof AppNavigation)) {
            throw new RuntimeException("Host activity need to implement AppNavigation");
        }

        // Scoped to this fragment, so every observer below talks to the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreateSiteObjectViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView was inflated by the base class's onCreateView, which runs before this method.
        layoutControlRight = rootView.findViewById(R.id.layoutControlRight);
        buttonDone = rootView.findViewById(R.id.button_done);
        buttonDone.setOnClickListener(v -> viewModel.donePressed());
        drawIcon.setOnClickListener(view1 -> viewModel.drawPressed());

        initObservers();
    }

    private void initObservers() {
        // The type reaches the view model before any observer is attached, so events coming back
        // already reflect it.
        final ObjectType objectType = (ObjectType) getArguments().getSerializable(OBJECT_TYPE_KEY);
        viewModel.setObjectType(objectType);

        viewModel.getRequestStatus().observe(getViewLifecycleOwner(), this::handleRequestStatuses);
        viewModel.getAlertDialogEvents().observe(getViewLifecycleOwner(), this::handleAlertDialogs);
        viewModel.getChargingStationDocPointLiveData().observe(getViewLifecycleOwner(), point -> {
        });

        viewModel.getPointAddedEvent().observe(getViewLifecycleOwner(), o -> {
            hapticFeedback();
            playNotificationSound();
        });

        // A null completed object is ignored, so only a real object leads to the save screen.
        viewModel.getCompletedEvent().observe(getViewLifecycleOwner(), siteObject -> {
            if (siteObject == null) return;
            loadSaveFragment(siteObject);
        });

        viewModel.getCloseEvent().observe(getViewLifecycleOwner(), o -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both controls are set visible again on every resume.
        layoutControlRight.setVisibility(View.VISIBLE);
        buttonDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // Observed only once the map exists, because drawing needs googleMap; a null or empty list
        // draws nothing.
        viewModel.getDrawPositions().observe(getViewLifecycleOwner(), positions -> {
            if (positions == null || positions.isEmpty()) return;
            drawObjectWithPositionsForObjectType(positions, viewModel.getObjectType());
        });
    }

    @Override
    protected boolean isRecordingSiteObject() {
        // Makes the base class show the draw icon and pass false as the second argument of
        // drawSiteOnMap.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the view model, which may answer with the unsaved-positions dialog or a
        // close event; returning true marks the press as handled.
        viewModel.backPressed();
        return true;
    }

    private void handleRequestStatuses(CreateSiteObjectViewModel.AlertMessage message) {
        // Any earlier toast is cancelled first, so a new message replaces it instead of queuing
        // behind it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // The two position errors share one accuracy message, and the area and path validity
        // errors share another; any unlisted message leaves toast null, so nothing is shown.
        switch (message) {
            case POSITION_NOT_VALID:
            case POSITION_NOT_ACCURATE:
                toast = Toast.makeText(getContext(), R.string.record_object_error_yellow_accuracy_description, Toast.LENGTH_SHORT);
                break;
            case POINT_NOT_VALID:
                toast = Toast.makeText(getContext(), R.string.record_object_error_crossed_lines_drop_point_description, Toast.LENGTH_SHORT);
                break;
            case PATH_NOT_ENOUGH_VALID_POINTS:
                toast = Toast.makeText(getContext(), R.string.record_object_error_not_enough_points_path_description, Toast.LENGTH_SHORT);
                break;
            case AREA_NOT_ENOUGH_VALID_POINTS:
                toast = Toast.makeText(getContext(), R.string.record_object_error_not_enough_points_area_description, Toast.LENGTH_SHORT);
                break;
            case AREA_NOT_VALID:
            case PATH_NOT_VALID:
                toast = Toast.makeText(getContext(), R.string.record_object_error_crossed_lines_done_description, Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }

        if (toast != null) {
            toast.show();
        }
    }

    private void handleAlertDialogs(CreateSiteObjectViewModel.AlertMessage message) {
        // Only the unsaved-positions message opens a dialog: confirming finishes the activity and
        // discards the points, while cancel only dismisses it.
        if (message == CreateSiteObjectViewModel.AlertMessage.SITE_HAS_UNSAVED_POSITIONS) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(R.string.save_changes_alert_title);
            dialog.setMessage(R.string.save_changes_alert_message);
            dialog.setPositiveButton(R.string.save_changes_discard_confirm_text, (dialogInterface, i) -> finish());
            dialog.setNegativeButton(R.string.save_changes_discard_cancel_text, null);
            dialog.show();
        }
    }
    private void drawObjectWithPositionsForObjectType(List<Position> objPositions, ObjectType objectType) {
        if (googleMap == null || objPositions == null) return;

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // Starts at the count of markers already drawn, so each update adds only new positions.
        // For example, with 3 markers and 5 positions, only indices 3 and 4 are drawn, and index 3
        // is joined to position 2.
        for (int i = drawnObjectMarkers.size(); i < objPositions.size(); i++) {
            Position position = objPositions.get(i);
            final Marker newMarker;
            // The first position gets its own icon and no line, since it has no predecessor.
            if (i == 0) {
                newMarker = googleMap.addMarker(GoogleMapViewHelper.getMarkerOptionsForObjectType(GoogleMapViewHelper.PointIconType.FIRST_POSITION, position, objectType));
            } else {
                newMarker = googleMap.addMarker(GoogleMapViewHelper.getMarkerOptionsForObjectType(GoogleMapViewHelper.PointIconType.REGULAR_POSITION, position, objectType));
                Position previous = objPositions.get(i - 1);
                drawPathBetweenPositionsOnMap(position.getPoint(), previous.getPoint(), objectType);
            }
            drawnObjectMarkers.add(newMarker);

            bounds.include(newMarker.getPosition());
        }
    }

    private void drawPathBetweenPositionsOnMap(Point pointOne, Point pointTwo, ObjectType objectType) {
        // Each line has exactly two points, the current and the previous position, each converted
        // from the local point to latitude and longitude by the helper.
        List<LatLng> pathPoints = new ArrayList<>(0);
        pathPoints.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(pointOne));
        pathPoints.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(pointTwo));

        // The stroke width is converted from dp to pixels, and the colour depends on the object
        // type.
        googleMap.addPolyline(new PolylineOptions()
                .width(dpToPx(GoogleMapViewHelper.getStrokeWidth()))
                .color(GoogleMapViewHelper.getStrokeColorForObjectType(getContext(), objectType)))
                .setPoints(pathPoints);
    }

    /**
     * Called when the view model reports a completed object; each subclass casts it and pushes its
     * own save screen.
     */
    protected abstract void loadSaveFragment(SiteObject siteObject);
}
