/*
 * Plain driving screen with no recording: it never shows the draw icon, has an empty title, uses
 * the rear-track-center coordinate, and finishes the host activity on back.
 */
package com.ralravo.dss.amc.app.fragments.drive;

import android.os.Bundle;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;

public class FreeDriveFragment extends DriveBaseFragment {

    /**
     * The arguments stay empty because this screen needs no object type.
     */
    public static FreeDriveFragment newInstance() {
        FreeDriveFragment fragment = new FreeDriveFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        finish();
        return true;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected boolean isRecordingSiteObject() {
        return false;
    }

    @Override
    protected MowerDimensionCoordinateType getMowerDimensionCoordinateType() {
        return MowerDimensionCoordinateType.REAR_TRACK_CENTER;
    }
}
