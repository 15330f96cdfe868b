/*
 * Models an editable site polygon that travels through Parcel and can be deep-copied point by
 * point. The Parcel constructor and writeToParcel share one field order: id, name, type, points,
 * enabled, outerBoundary. A new field has to be added to both, and to equals, hashCode and
 * toString, to keep the six-field rule. Vertices are compared with List.equals, so their order
 * matters.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A polygon on the site map. Parcelling, equals and hashCode all use the same six fields.
 */
public class Area extends SiteObject {

    private String id;
    private String name;
    private AreaType type;
    /**
     * Created by the initialiser because the Parcel constructor reads into this list and the copy
     * constructor appends to it.
     */
    private List<Point> points = new ArrayList<>();
    private boolean enabled;
    private boolean outerBoundary;

    public Area() {

    }

    /**
     * Builds new Point objects so that moving a point in the copy leaves the source unchanged.
     */
    public Area(Area other) {
        this.id = other.id;
        this.name = other.name;
        this.type = other.type;
        // The new list starts empty, so copied points keep the source order.
        for (Point point : other.points) {
            this.points.add(new Point(point));
        }
        this.enabled = other.enabled;
        this.outerBoundary = other.outerBoundary;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected Area(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = (AreaType) in.readSerializable();
        // readTypedList fills the list from the field initialiser, decoding each entry with
        // Point.CREATOR, to match writeTypedList below.
        in.readTypedList(points, Point.CREATOR);
        // Booleans travel as ints; any nonzero value reads as true, which matches the 1 or 0
        // written below.
        enabled = in.readInt() != 0;
        outerBoundary = in.readInt() != 0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR; Android finds it by name when it
     * rebuilds Area objects and arrays.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public AreaType getType() {
        return type;
    }

    public void setType(AreaType type) {
        this.type = type;
    }

    /**
     * Returns the live list, so callers that change it change this area.
     */
    public List<Point> getPoints() {
        return points;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this area.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOuterBoundary(boolean outerBoundary) {
        this.outerBoundary = outerBoundary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // A null type is written as null and reads back as null.
        dest.writeSerializable(type);
        // Writes the point count, then each Point through its own writeToParcel, two longs per
        // point.
        dest.writeTypedList(points);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(outerBoundary ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Area{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", points=" + points +
                ", enabled=" + enabled +
                ", outerBoundary=" + outerBoundary +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and any object that is not an Area.
        if (!(o instanceof Area)) return false;
        Area area = (Area) o;
        // The point list is compared last; List.equals walks every element in order, so the same
        // vertices in another order count as different.
        return enabled == area.enabled &&
                outerBoundary == area.outerBoundary &&
                Objects.equals(id, area.id) &&
                Objects.equals(name, area.name) &&
                type == area.type &&
                Objects.equals(points, area.points);
    }

    @Override
    public int hashCode() {
        // Changing a point inside the list changes this hash, so an area must not be edited while
        // it is used as a HashMap key or held in a HashSet.
        return Objects.hash(id, name, type, points, enabled, outerBoundary);
    }
}
