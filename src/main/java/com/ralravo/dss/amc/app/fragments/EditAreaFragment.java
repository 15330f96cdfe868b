/*
 * Lets the user edit the corner points of a site area on a Google map. onCreateView creates the
 * view model from the parcelled area, wires the save and back buttons, and observes view-model
 * events that drive the save button, the discard dialog, the confirm bottom sheet and the saving
 * spinner. onMapReady draws the area with one tagged marker per point. Tapping a marker makes it
 * the active point and places a rotary CircularSeekbar overlay and the length number picker on it;
 * their changes go back through valueChangedOnId. The marker list and the per-point overlay map
 * are shared so every camera move can re-place the overlays.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.fragments.base.BaseMapViewFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.app.helpers.VibratorHelper;
import com.ralravo.dss.amc.app.viewmodels.EditAreaViewModel;
import com.ralravo.dss.amc.app.views.CircularSeekbar;
import com.ralravo.dss.amc.app.views.HorizontalNumberPicker;
import com.ralravo.dss.amc.blelib.domain.site.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EditAreaFragment extends BaseMapViewFragment implements BackPressInterface {

    /**
     * Bundle key under which newInstance stores the Area and onCreateView reads it back.
     */
    private static final String SITE_AREA_ITEM = "SiteMapItem";

    /**
     * Filled by drawEditableAreaOnMap, each marker tagged with its point id; updateViewPosition
     * walks this list on every camera move.
     */
    private List<Marker> markers;
    /**
     * One seekbar overlay per point id, created the first time that point's marker is tapped and
     * reused on later taps.
     */
    private HashMap<String, CircularSeekbar> controls;
    /**
     * Spare seekbar, already added to the container but invisible; focusOnMarker claims it for a
     * point without an overlay and then prepares a replacement.
     */
    private CircularSeekbar nextCircularSeekbar;
    /**
     * Set by the number picker's reset callback in focusOnMarker; while it is null, length changes
     * from the picker are ignored.
     */
    private CircularSeekbar activeScrollingCircularSeekbar;

    private HorizontalNumberPicker numberPicker;
    private ViewGroup layoutContainer;

    private Button btnSave;
    private ImageButton btnBack;
    private Polygon modifiedArea;
    private EditAreaViewModel viewModel;
    protected ConfirmActionBottomSheetDialogFragment confirmActionBottomSheetDialogFragment;

    public EditAreaFragment() {
        markers = new ArrayList<>();
        controls = new HashMap<>();
    }

    public static EditAreaFragment newInstance(Area area) {
        EditAreaFragment editMowerFragment = new EditAreaFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(SITE_AREA_ITEM, area);
        editMowerFragment.setArguments(bundle);
        return editMowerFragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.edit_object_page_title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_area, container, false);

        // The view model is created and given the area before setupMapView, because onMapReady
        // reads its points and type.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(EditAreaViewModel.class);
        viewModel.setupArea(getArguments().getParcelable(SITE_AREA_ITEM));
        setHasOptionsMenu(true);

        setupMapView(view.findViewById(R.id.map_view));
        numberPicker = view.findViewById(R.id.np_length);
        layoutContainer = view.findViewById(R.id.rl_container);
        btnSave = view.findViewById(R.id.btn_save);
        // Saving is decided by the view model, which answers through the confirm, saving-state and
        // save-button events observed below.
        btnSave.setOnClickListener(view1 -> viewModel.savePressed());

        btnBack = view.findViewById(R.id.img_btn_back);
        btnBack.setOnClickListener(view1 -> getActivity().onBackPressed());

        // Needs layoutContainer, so it must run after the container lookup above.
        prepareNextCircularSeekbar();
        setupNumberPicker();

        viewModel.getSaveButtonEvent().observe(getViewLifecycleOwner(), this::setSaveButtonEnabled);
        viewModel.getDiscardDialogEvent().observe(getViewLifecycleOwner(), ignored -> showUnsavedAlert());
        viewModel.getConfirmSaveEvent().observe(getViewLifecycleOwner(), ignored -> showConfirmBottomSheet());
        // Only SAVED leaves the screen, through the callback passed with the positive result;
        // INVALID shows a short toast and does not touch the spinner.
        viewModel.getSavingStateEvent().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case NONE:
                    hideSpinner();
                    break;
                case SAVING:
                    showSpinner(getString(R.string.p3_save_object_saving));
                    break;
                case SAVED:
                    hideSpinnerWithPositiveResult(getString(R.string.p3_save_object_saved), dialogInterface -> getActivity().onBackPressed());
                    break;
                case FAILED_TO_SAVE:
                case FAILED_TO_SAVE_NO_CONNECTION:
                    hideSpinnerWithNegativeResult(getString(R.string.p3_save_object_failed), null);
                    break;
                case INVALID:
                    Toast.makeText(getContext(), R.string.record_object_error_crossed_lines_done_description, Toast.LENGTH_SHORT).show();

            }
        });
        // Lets the view model request that every overlay lose focus and the picker be hidden.
        viewModel.getUnfocusEvent().observe(getViewLifecycleOwner(), ignored -> setControlsUnfocused());

        setupBottomsheet();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showHideActivityToolbar(false);
    }

    /**
     * Uses wrap-content RelativeLayout params because moveView positions overlays through
     * RelativeLayout margins and throws for any other params type.
     */
    private void prepareNextCircularSeekbar() {
        nextCircularSeekbar = new CircularSeekbar(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nextCircularSeekbar.setLayoutParams(params);
        nextCircularSeekbar.setVisibility(View.INVISIBLE);
        layoutContainer.addView(nextCircularSeekbar);
    }

    private void setupNumberPicker() {
        // A new length is paired with the active seekbar's id and current angle, so the view model
        // always receives both values for one point.
        numberPicker.setOnValueChangeListener(length -> {
            if (activeScrollingCircularSeekbar != null) {
                String id = activeScrollingCircularSeekbar.getTag();
                float degree = activeScrollingCircularSeekbar.getAngle();
                viewModel.valueChangedOnId(id, degree, length);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap mapObject) {
        super.onMapReady(mapObject);

        // Drawn first because the bounds of all points are needed to frame the camera and to clamp
        // the camera target, which keeps the area from being scrolled out of view.
        LatLngBounds bounds = drawEditableAreaOnMap(viewModel.getPoints(), viewModel.getType());
        mapObject.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_edit));
        mapObject.setMinZoomPreference(13.0f);
        mapObject.getUiSettings().setTiltGesturesEnabled(false);
        mapObject.getUiSettings().setRotateGesturesEnabled(false);
        mapObject.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getPadding()));
        mapObject.setLatLngBoundsForCameraTarget(bounds);

        // Only markers with a String tag, which are the point markers, are handled; returning true
        // consumes every marker click, so the map's default marker behaviour never runs.
        mapObject.setOnMarkerClickListener(marker -> {
            if (marker.getTag() instanceof String) {
                viewModel.setActivePoint((String) marker.getTag());
                VibratorHelper.buzz(getContext(), 30);
                focusOnMarker(marker);
            }

            return true;
        });

        // Overlays are ordinary views lying over the map, so they must be re-placed on each camera
        // move to stay on their markers.
        mapObject.setOnCameraMoveListener(() -> updateViewPosition());

        // Tapping empty map clears the active point and unfocuses all overlays.
        mapObject.setOnMapClickListener(latLng -> {
            viewModel.setActivePoint(null);
            setControlsUnfocused();
        });

        // Observed here rather than in onCreateView because drawing needs googleMap. True redraws
        // the dotted preview; false only removes it.
        viewModel.getModifiedAreaEvent().observe(getViewLifecycleOwner(), shouldDrawModifiedArea -> {
            if (shouldDrawModifiedArea) {
                drawModifiedArea();
            } else {
                if (modifiedArea != null) {
                    modifiedArea.remove();
                }
            }
        });
    }

    private void setSaveButtonEnabled(boolean enabled) {
        btnSave.setEnabled(enabled);
    }

    /**
     * Projects each marker to screen pixels and centres its overlay there; markers that were never
     * tapped have no overlay and are skipped.
     */
    private void updateViewPosition() {
        Projection projection = googleMap.getProjection();

        for (Marker marker : markers) {
            String tag = (String) marker.getTag();

            if (controls.containsKey(tag)) {
                Point cords = projection.toScreenLocation(marker.getPosition());

                CircularSeekbar control = controls.get(tag);

                moveView(control, cords);
            }
        }
    }

    /**
     * Iterates the points map in its own order, so the polygon's vertex order and the marker order
     * both follow the map's entry order. Returns the bounds of all points for the camera setup.
     */
    private LatLngBounds drawEditableAreaOnMap(Map<String, com.ralravo.dss.amc.blelib.domain.site.Point> points, @NonNull ObjectType type) {
        Context context = getContext();

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        PolygonOptions polygonObject = new PolygonOptions()
                .fillColor(GoogleMapViewHelper.getFillColorForObjectType(context, type))
                .geodesic(true)
                .strokeColor(GoogleMapViewHelper.getStrokeColorForObjectType(context, type));

        for (Map.Entry<String, com.ralravo.dss.amc.blelib.domain.site.Point> pointRef : points.entrySet()) {
            LatLng position = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(pointRef.getValue(), 20);
            boundsBuilder.include(position);
            polygonObject.add(position);

            MarkerOptions options = new MarkerOptions()
                    .position(position).anchor(0.5f, 0.5f)
                    .icon(GoogleMapViewHelper.bitmapDescriptorFromVector(context, R.drawable.ic_circle_non_selected));

            Marker marker = googleMap.addMarker(options);
            // The point id in the tag links the marker to its overlay in controls and to the
            // view-model calls.
            marker.setTag(pointRef.getKey());
            markers.add(marker);
        }

        LatLngBounds boundsBuilt = boundsBuilder.build();

        googleMap.addPolygon(polygonObject);

        return boundsBuilt;
    }

    /**
     * Draws the unfilled, dotted preview of the current points over the original polygon.
     */
    private void drawModifiedArea() {
        Map<String, com.ralravo.dss.amc.blelib.domain.site.Point> points = viewModel.getPoints();
        int borderColor = ContextCompat.getColor(getContext(), R.color.soldatix_white_70_percent);
        List<PatternItem> strokePatternItem = new ArrayList<>();
        strokePatternItem.add(new Dot());
        strokePatternItem.add(new Gap(10));

        // Removes the previous preview first, so at most one preview polygon is on the map.
        if (modifiedArea != null) {
            modifiedArea.remove();
        }

        PolygonOptions polygonObject = new PolygonOptions()
                .geodesic(true)
                .strokePattern(strokePatternItem)
                .strokeColor(borderColor);

        for (Map.Entry<String, com.ralravo.dss.amc.blelib.domain.site.Point> pointRef : points.entrySet()) {
            LatLng position = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(pointRef.getValue(), 20);
            polygonObject.add(position);
        }

        modifiedArea = googleMap.addPolygon(polygonObject);
    }


    /**
     * Unfocuses all overlays, then reuses the point's overlay or claims the spare one, focuses it,
     * attaches the picker and scrolls the map if the overlay would sit too near an edge.
     */
    private void focusOnMarker(Marker marker) {
        setControlsUnfocused();

        int borderSize = getPadding();
        Projection projection = googleMap.getProjection();
        Point cords = projection.toScreenLocation(marker.getPosition());

        String tag = (String) marker.getTag();

        CircularSeekbar control;
        if (controls.containsKey(tag)) {
            control = controls.get(tag);
        } else {
            control = nextCircularSeekbar;

            // Updates tag
            control.setTag(tag);
            // Rotation sends the new angle with the picker's current length, the counterpart of
            // the picker listener in setupNumberPicker.
            control.setOnRotateListener(degree -> {
                int len = numberPicker.getValue();
                viewModel.valueChangedOnId(tag, degree, len);
            });

            controls.put(tag, control);
            // Replaces the claimed spare, so the next point tapped for the first time also has an
            // overlay ready.
            prepareNextCircularSeekbar();
        }

        control.setFocused(true);
        // The picker starts from this seekbar's value; its callback marks the seekbar active and
        // copies each picked value into it.
        numberPicker.resetTo(control.getValue(), value -> {
            activeScrollingCircularSeekbar = control;
            control.setValue(value);
        });
        numberPicker.setVisibility(View.VISIBLE);

        // Scroll the map so the control and the number picker stay inside the visible area
        int viewPortBorderSize = (Math.max(control.getWidth() / 2, control.getHeight() / 2)) + borderSize;
        int numberPickerSizeModifiaer = numberPicker.getHeight() / 2;
        int mapViewWidth = getMapView().getWidth();
        int mapViewHeight = getMapView().getHeight();

        int xCord = 0;
        int yCord = 0;

        // Example: a 100x100 overlay with 50 px padding gives a border of 100; a marker at x=40
        // gives xCord=-60, scrolling the camera left so the marker lands at x=100.
        if (cords.x < viewPortBorderSize) {
            xCord = cords.x - viewPortBorderSize;
        } else if (mapViewWidth - cords.x < viewPortBorderSize) {
            xCord = cords.x - mapViewWidth + viewPortBorderSize;
        }

        if (cords.y < viewPortBorderSize) {
            yCord = cords.y - viewPortBorderSize;
        } else if (mapViewHeight - cords.y < viewPortBorderSize + (numberPickerSizeModifiaer)) {
            yCord = cords.y - mapViewHeight + viewPortBorderSize + (numberPickerSizeModifiaer);
        }

        if (control != null) {
            moveView(control, cords);
            control.setVisibility(View.VISIBLE);
        }

        // The map is scrolled only when needed; the animated move fires the camera listener, which
        // keeps the overlay on its marker.
        if (xCord != 0 || yCord != 0) {
            googleMap.animateCamera(CameraUpdateFactory.scrollBy(xCord, yCord));
        }
    }

    /**
     * Centres a view on a screen point through its margins. Example: a 100x100 view at (300,400)
     * gets leftMargin 250 and topMargin 350.
     */
    private void moveView(View subjectView, Point point) {
        if (!(subjectView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            throw new IllegalArgumentException("Parent needs to be relative layout");
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subjectView.getLayoutParams();
        layoutParams.leftMargin = point.x - (subjectView.getWidth() / 2);
        layoutParams.topMargin = point.y - (subjectView.getHeight() / 2);

        subjectView.setLayoutParams(layoutParams);
    }

    /**
     * Overlays stay visible and lose only their focus; the picker itself is hidden.
     */
    private void setControlsUnfocused() {
        for (CircularSeekbar seekbar : controls.values()) {
            seekbar.setFocused(false);
        }

        numberPicker.setVisibility(View.GONE);
    }

    /**
     * Whether back is consumed is decided entirely by the view model.
     */
    @Override
    public boolean onBackPressed() {
        return viewModel.backButtonPressed();
    }


    /**
     * The positive button discards and leaves the screen; the negative button carries the save
     * label and saves instead of cancelling.
     */
    private void showUnsavedAlert() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.settings_save_discard_changes_text)
                .setPositiveButton(R.string.settings_save_discard_changes_discard, (dialog, id) -> {
                    viewModel.discardChangesPressed();
                    getActivity().onBackPressed();
                })
                .setNegativeButton(R.string.settings_save_discard_changes_save, (dialog, id) -> {
                    viewModel.savePressed();
                })
                .show();
    }

    /**
     * Built once per view creation; showConfirmBottomSheet requires it. Confirming starts the view
     * model's confirm call, whose returned data is observed but not used here; cancelling does
     * nothing.
     */
    void setupBottomsheet() {
        confirmActionBottomSheetDialogFragment = ConfirmActionBottomSheetDialogFragment.newInstance(
                getString(R.string.validation_confirm_save),
                getString(R.string.validation_description),
                getString(R.string.validation_save),
                getString(R.string.validation_cancel));
        confirmActionBottomSheetDialogFragment.setViewListener(new ConfirmActionBottomSheetDialogFragment.ViewListener() {
            @Override
            public void onPositiveButtonClicked() {
                viewModel.confirmPressed().observe(getViewLifecycleOwner(), InAppMessage -> {
                });
            }

            @Override
            public void onNegativeButtonClicked() {
            }
        });
    }

    /**
     * Fails fast if setupBottomsheet has not run; the sheet is shown under the tag "EditArea".
     */
    private void showConfirmBottomSheet() {
        Objects.requireNonNull(confirmActionBottomSheetDialogFragment, "ConfirmActionBottomSheetDialogFragment must be initialized");
        confirmActionBottomSheetDialogFragment.show(getParentFragmentManager(), "EditArea");
    }
}
