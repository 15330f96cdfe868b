/*
 * Keeps the mower's local position, as reported by the mower connection, in one shared instance.
 * It exposes the position in two ways: as LiveData for observers and as a plain field for direct
 * reads. getMowerLocalPosition starts a request, and only a successful reply updates both.
 */
package com.ralravo.dss.amc.data.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class MowerPositionRepository {

    public static final String TAG = "MowerPosition";
    private static MowerPositionRepository mowerPositionRepository;
    private MutableLiveData<Position> positionMutableLiveData = new MutableLiveData<>();
    private Position currentMowerPosition;

    private MowerPositionRepository() {
    }

    public static MowerPositionRepository getInstance() {

        if (mowerPositionRepository == null) {
            mowerPositionRepository = new MowerPositionRepository();
        }

        return mowerPositionRepository;
    }

    /**
     * Returns a {@link LiveData} object that can be observed in VMs and accessed in the UI
     */
    public LiveData<Position> getMowerPosition() {
       return positionMutableLiveData;
    }

    /**
     * Requests the mower's local position for the given {@code MowerDimensionCoordinateType},
     * defaulting to REAR_TRACK_CENTER.
     * @see MowerDimensionCoordinateType
     * */
    public void getMowerLocalPosition(MowerDimensionCoordinateType... mowerDimensionCoordinateTypes) {

        // Only the first argument is used; with no arguments, REAR_TRACK_CENTER is requested.
        MowerDimensionCoordinateType mowerDimensionCoordinateType = (mowerDimensionCoordinateTypes.length > 0)
                ? mowerDimensionCoordinateTypes[0]
                : MowerDimensionCoordinateType.REAR_TRACK_CENTER;

        Data.getInstance().getMowerConnection().getMowerLocalPosition(mowerDimensionCoordinateType, new MowerInterface.GetMowerLocalPositionListener() {
            @Override
            public void success(Position position) {
                // setValue notifies observers, and LiveData requires it to run on the main thread.
                positionMutableLiveData.setValue(position);
                currentMowerPosition = position;
            }

            @Override
            public void failure() {

            }
        });
    }


    /**
     * Returns the last position received from the mower.
     */
    public Position getMowerCurrentPosition(){
        // Null until the first successful request, and afterwards the same position last pushed to
        // the LiveData.
        return currentMowerPosition;
    }
}
