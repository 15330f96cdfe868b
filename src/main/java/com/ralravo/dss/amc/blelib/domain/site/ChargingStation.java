/*
 * Holds a charging station's id plus its tower and dock-entry points, and carries them across
 * Android process boundaries as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them, and the framework uses CREATOR to rebuild instances from a
 * parcel. Equality and hashing cover all three fields, so two stations match only when the id and
 * both points are equal.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ChargingStation implements Parcelable {

    private String id;
    private Point towerPosition;
    private Point dockEntryPosition;

    public ChargingStation() {

    }

    /**
     * Both points are rebuilt through Point's copy constructor, so the copy holds its own point
     * objects. The id String is shared.
     */
    public ChargingStation(ChargingStation other) {
        this.id = other.id;
        this.towerPosition = new Point(other.towerPosition);
        this.dockEntryPosition = new Point(other.dockEntryPosition);
    }

    /**
     * The order must stay id, tower, dock entry to match writeToParcel. Changing the order on only
     * one side swaps the two points or misreads the parcel.
     */
    protected ChargingStation(Parcel in) {
        id = in.readString();
        towerPosition = in.readParcelable(Point.class.getClassLoader());
        dockEntryPosition = in.readParcelable(Point.class.getClassLoader());
    }

    public static final Creator<ChargingStation> CREATOR = new Creator<ChargingStation>() {
        @Override
        public ChargingStation createFromParcel(Parcel in) {
            return new ChargingStation(in);
        }

        @Override
        public ChargingStation[] newArray(int size) {
            return new ChargingStation[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Point getTowerPosition() {
        return towerPosition;
    }

    public void setTowerPosition(Point towerPosition) {
        this.towerPosition = towerPosition;
    }

    public Point getDockEntryPosition() {
        return dockEntryPosition;
    }

    public void setDockEntryPosition(Point dockEntryPosition) {
        this.dockEntryPosition = dockEntryPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(towerPosition, flags);
        dest.writeParcelable(dockEntryPosition, flags);
    }

    @Override
    public String toString() {
        return "ChargingStation{" +
                "id='" + id + '\'' +
                ", towerPosition=" + towerPosition +
                ", dockEntryPosition=" + dockEntryPosition +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChargingStation)) {
            return false;
        }

        ChargingStation that = (ChargingStation) object;
        return Objects.equals(id, that.id) &&
                Objects.equals(towerPosition, that.towerPosition) &&
                Objects.equals(dockEntryPosition, that.dockEntryPosition);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal stations get equal hash codes.
        return Objects.hash(id, towerPosition, dockEntryPosition);
    }
}
