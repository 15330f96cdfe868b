/*
 * Sets up the shared recording screen for paths. The factory stores, in the arguments, the object
 * type mapped from the given path type. When recording completes, the finished object is cast to a
 * path and pushed as a save screen through the host's navigation. Positions use the
 * rear-track-center coordinate, and the map shows the path-creation mower icon.
 */
package com.ralravo.dss.amc.app.fragments.drive;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.fragments.SavePathFragment;
import com.ralravo.dss.amc.app.helpers.EnumMappingHelper;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public class CreatePathFragment extends CreateSiteObjectFragment {

    /**
     * The arguments must be set before the fragment is attached, because the base class reads the
     * object type back under OBJECT_TYPE_KEY when it sets up its observers.
     */
    public static CreatePathFragment newInstance(PathType pathType) {
        CreatePathFragment fragment = new CreatePathFragment();

        Bundle args = new Bundle();
        args.putSerializable(OBJECT_TYPE_KEY, EnumMappingHelper.getObjTypeForPathType(pathType));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.create_path_title);
    }

    @Override
    protected void loadSaveFragment(SiteObject siteObject) {
        // The cast holds only if the view model completes a Path for the stored object type; any
        // other SiteObject would throw ClassCastException here.
        SavePathFragment fragment = SavePathFragment.newInstance((Path) siteObject);
        ((AppNavigation) getActivity()).pushFragment(fragment);
    }

    @Override
    protected MowerDimensionCoordinateType getMowerDimensionCoordinateType() {
        return MowerDimensionCoordinateType.REAR_TRACK_CENTER;
    }

    @Override
    public GoogleMapViewHelper.MowerIconType getMowerIconType() {
        return GoogleMapViewHelper.MowerIconType.CREATING_PATH;
    }
}
