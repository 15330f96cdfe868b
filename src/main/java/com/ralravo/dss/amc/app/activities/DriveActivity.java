/*
 * Starts the remote-drive flow from one intent extra: getStartIntent stores an ObjectType,
 * onCreate reads it back on a fresh start only, and getFragment turns it into the first screen in
 * R.id.fragment_container. The object screens report back through onSiteObjectSaved, which returns
 * the SiteObject to the caller with RESULT_OK and ends the activity.
 */
package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.fragments.drive.CreateAreaFragment;
import com.ralravo.dss.amc.app.fragments.drive.CreatePathFragment;
import com.ralravo.dss.amc.app.fragments.drive.FreeDriveFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.DriveFragmentsInterActionListener;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;
import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.ActivityDriveBinding;

/**
 * Remote drive. With ObjectType.NONE the mower is just driven; for a map object type the drive
 * records the object's outline, then its save screen follows.
 */
public class DriveActivity extends BaseActivity implements DriveFragmentsInterActionListener {

    /**
     * Key shared by getStartIntent, which writes the type, and onCreate, which reads it.
     */
    private static final String EXTRA_OBJECT_TYPE = "OBJECT_TYPE";

    public static Intent getStartIntent(Context context, ObjectType objectType) {
        Intent intent = new Intent(context, DriveActivity.class);
        // ObjectType is an enum, so it travels as a Serializable and comes back through
        // getSerializableExtra.
        intent.putExtra(EXTRA_OBJECT_TYPE, objectType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDriveBinding binding = ActivityDriveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the fragment manager restores the shown fragment itself; adding here again
        // would stack a second one.
        if (savedInstanceState == null) {
            ObjectType objectType = (ObjectType) getIntent().getSerializableExtra(EXTRA_OBJECT_TYPE);
            // Added without a back stack entry, so a back press on the first screen finishes the
            // activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, getFragment(objectType))
                    .commit();
        }
    }

    private Fragment getFragment(ObjectType objectType) {
        // The type must not be null, as switching on null throws NullPointerException. For
        // example, STAY_OUT_AREA gives CreateAreaFragment with AreaType.STAYOUT_AREA, while NONE
        // and any unlisted type fall through to FreeDriveFragment.
        switch (objectType) {
            case WORK_AREA:
                return CreateAreaFragment.newInstance(AreaType.WORKING_AREA);
            case STAY_OUT_AREA:
                return CreateAreaFragment.newInstance(AreaType.STAYOUT_AREA);
            case TRANSPORT_PATH:
                return CreatePathFragment.newInstance(PathType.TRANSPORT_PATH);
            case POI_PATH:
                return CreatePathFragment.newInstance(PathType.POI_PATH);
            case CHARGING_STATION_PATH:
                return CreatePathFragment.newInstance(PathType.CHARGING_STATION_PATH);
            default:
                return FreeDriveFragment.newInstance();
        }
    }

    /** Hands the saved object back to the screen that asked for it (the map selects it). */
    @Override
    public void onSiteObjectSaved(SiteObject siteObject) {
        // The caller must read the object under the same "siteObject" key.
        setResult(RESULT_OK, new Intent().putExtra("siteObject", siteObject));
        finish();
    }
}
