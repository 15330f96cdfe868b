/*
 * Sets up the shared recording screen for areas. The factory stores, in the arguments, the object
 * type mapped from the given area type. When recording completes, the finished object is cast to
 * an area and pushed as a save screen through the host's navigation. Positions use the front-left
 * installation coordinate, and the map shows the area-creation mower icon.
 */
package com.ralravo.dss.amc.app.fragments.drive;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.fragments.SaveAreaFragment;
import com.ralravo.dss.amc.app.helpers.EnumMappingHelper;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public class CreateAreaFragment extends CreateSiteObjectFragment {

    /**
     * The arguments must be set before the fragment is attached, because the base class reads the
     * object type back under OBJECT_TYPE_KEY when it sets up its observers.
     */
    public static CreateAreaFragment newInstance(AreaType areaType) {
        CreateAreaFragment fragment = new CreateAreaFragment();

        Bundle args = new Bundle();
        args.putSerializable(OBJECT_TYPE_KEY, EnumMappingHelper.getObjTypeForAreaType(areaType));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.create_area_title);
    }

    @Override
    protected void loadSaveFragment(SiteObject siteObject) {
        // The cast holds only if the view model completes an Area for the stored object type; any
        // other SiteObject would throw ClassCastException here.
        SaveAreaFragment fragment = SaveAreaFragment.newInstance((Area) siteObject);
        ((AppNavigation) getActivity()).pushFragment(fragment);
    }

    @Override
    protected MowerDimensionCoordinateType getMowerDimensionCoordinateType() {
        return MowerDimensionCoordinateType.INSTALLATION_FRONT_LEFT;
    }

    @Override
    public GoogleMapViewHelper.MowerIconType getMowerIconType() {
        return GoogleMapViewHelper.MowerIconType.CREATING_AREA;
    }
}
