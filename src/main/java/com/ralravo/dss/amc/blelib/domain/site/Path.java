/*
 * Models an editable site polyline that is carried through Parcel and deep-copied point by point.
 * writeToParcel and the Parcel constructor share one field order: id, name, type, points, width. A
 * new field has to go into both, and into equals, hashCode and toString.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A polyline on the site map with a stroke width. Parcelling, equals and hashCode all use the
 * same five fields.
 */
public class Path extends SiteObject {

    private String id;
    private String name;
    private PathType type;
    /**
     * Created up front so that the Parcel constructor and the copy constructor have a list to
     * fill.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * A plain int parcelled with writeInt; no range is checked, so zero or negative widths pass
     * through.
     */
    private int width;

    public Path() {

    }

    /**
     * Builds new Point objects so that moving a point in the copy leaves the source unchanged.
     */
    public Path(Path other) {
        this.id = other.id;
        this.name = other.name;
        this.type = other.type;
        // Each Point is rebuilt, so the copy's vertices keep the source order but are new objects.
        for (Point point : other.points) {
            this.points.add(new Point(point));
        }
        this.width = other.width;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected Path(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = (PathType) in.readSerializable();
        // Reads the count and the points that writeTypedList wrote, decoding each with
        // Point.CREATOR into the initialised list.
        in.readTypedList(points, Point.CREATOR);
        width = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild Path objects and arrays.
     */
    public static final Creator<Path> CREATOR = new Creator<Path>() {
        @Override
        public Path createFromParcel(Parcel in) {
            return new Path(in);
        }

        @Override
        public Path[] newArray(int size) {
            return new Path[size];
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
    public PathType getType() {
        return type;
    }

    /**
     * This setter is named setPathType rather than setType; getType returns the value set here.
     */
    public void setPathType(PathType type) {
        this.type = type;
    }

    /**
     * Returns the live list, so callers that change it change this path.
     */
    public List<Point> getPoints() {
        return points;
    }

    /**
     * Keeps the caller's list object, so the path and the caller share it afterwards.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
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
        dest.writeTypedList(points);
        dest.writeInt(width);
    }

    @Override
    public String toString() {
        return "Path{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", points=" + points +
                ", width=" + width +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Path)) return false;
        Path path = (Path) o;
        // Vertex order matters in the final List.equals, so a reversed path is not equal to the
        // original.
        return width == path.width &&
                Objects.equals(id, path.id) &&
                Objects.equals(name, path.name) &&
                type == path.type &&
                Objects.equals(points, path.points);
    }

    @Override
    public int hashCode() {
        // The hash covers the same five fields as equals; editing the points or width of a path
        // held in a hash set changes its hash.
        return Objects.hash(id, name, type, points, width);
    }
}
