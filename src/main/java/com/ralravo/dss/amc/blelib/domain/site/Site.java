/*
 * Mutable container for a mowing site: lists of areas and paths, an optional charging station, and
 * a name. Callers edit it through the add and remove methods, or look objects up by id and rename
 * or resize them in place. The type filters return new lists of matching entries. The copy
 * constructor copies each member through its own copy constructor. Parcelable support writes
 * areas, paths and name in a fixed order that the parcel constructor reads back.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class Site implements Parcelable {

    private final List<Area> areas;
    private final List<Path> paths;
    private ChargingStation chargingStation;
    private String name = "";

    public Site() {
        this.areas = new ArrayList<>();
        this.paths = new ArrayList<>();
    }

    /**
     * Reads areas, then paths, then name, mirroring writeToParcel; both sides must change
     * together.
     */
    protected Site(Parcel in) {
        areas = in.createTypedArrayList(Area.CREATOR);
        paths = in.createTypedArrayList(Path.CREATOR);
        name = in.readString();
    }

    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };

    /**
     * A null source leaves an empty site with the default name. Otherwise the station and every
     * area and path are copied through their own copy constructors, so the new lists hold new
     * instances rather than the source's.
     */
    public Site(Site other) {
        this();
        if (other == null) {
            return;
        }
        if (other.chargingStation != null) {
            chargingStation = new ChargingStation(other.chargingStation);
        }
        this.name = other.name;
        for (Area area : other.areas) {
            areas.add(new Area(area));
        }
        for (Path path : other.paths) {
            paths.add(new Path(path));
        }
    }

    /**
     * Returns the live internal list, so changes made by callers alter this site directly.
     */
    public List<Area> getAreas() {
        return areas;
    }

    public List<Path> getPaths() {
        return paths;
    }

    public void addArea(Area area) {
        areas.add(area);
    }

    /**
     * List.remove drops only the first element equal to the argument according to Area.equals; an
     * area that is not in the list is ignored.
     */
    public void removeArea(Area area) {
        areas.remove(area);
    }

    public ChargingStation getChargingStation() {
        return chargingStation;
    }

    public void setChargingStation(ChargingStation chargingStation) {
        this.chargingStation = chargingStation;
    }

    public boolean hasChargingStation() {
        return this.chargingStation != null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addPath(Path path) {
        paths.add(path);
    }

    public void removePath(Path path) {
        paths.remove(path);
    }

    public void clearPaths() {
        paths.clear();
    }

    /**
     * The name is not checked, so a named site with no areas, paths or station still counts as
     * empty.
     */
    public boolean isSiteEmpty() {
        return areas.isEmpty() && paths.isEmpty() && chargingStation == null;
    }

    /**
     * Stops at the first area whose type is the same enum constant; identity comparison is enough
     * for enum values.
     */
    public boolean hasAreaWithType(AreaType areaType) {
        for (Area area : areas) {
            if (area.getType() == areaType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(areas);
        dest.writeTypedList(paths);
        dest.writeString(name);
    }

    /**
     * Any object that is not an Area is looked up among the paths. An id that is found in neither
     * list leaves the site unchanged.
     */
    public void renameObject(SiteObject object, String newName) {
        if (object instanceof Area) {
            final Area area = getAreaWithId(object.getId());
            if (area != null) {
                area.setName(newName);
            }
        } else {
            final Path path = getPathWithId(object.getId());
            if (path != null) {
                path.setName(newName);
            }
        }
    }

    /**
     * Only the first path with a matching id is resized; objects that are not Paths are ignored.
     */
    public void updatePathWidth(SiteObject object, int width) {
        if (object instanceof Path) {
            for (Path path : paths) {
                if (path.getId().equals(object.getId())) {
                    path.setWidth(width);
                    break;
                }
            }
        }
    }

    /**
     * Scans the list and returns the first area with this id, or null when none matches.
     */
    public Area getAreaWithId(String id) {
        for (Area area : areas) {
            if (area.getId().equals(id)) {
                return area;
            }
        }
        return null;
    }

    public Path getPathWithId(String id) {
        for (Path path : paths) {
            if (path.getId().equals(id)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Site{" +
                "areas=" + areas +
                ", paths=" + paths +
                ", chargingStation=" + chargingStation +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Builds a new list on every call, so adding to the returned list does not add to the site.
     */
    public ArrayList<Area> getWorkAreas() {
        final ArrayList<Area> areasOfType = new ArrayList<>(0);
        for (Area area : areas) {
            if (area.getType().equals(AreaType.WORKING_AREA)) {
                areasOfType.add(area);
            }
        }

        return areasOfType;
    }

    public ArrayList<Area> getStayOutAreas() {
        final ArrayList<Area> areasOfType = new ArrayList<>(0);
        for (Area area : areas) {
            if (area.getType().equals(AreaType.STAYOUT_AREA)) {
                areasOfType.add(area);
            }
        }

        return areasOfType;
    }

    public ArrayList<Path> getTransportPaths() {
        final ArrayList<Path> pathsOfType = new ArrayList<>(0);
        for (Path path : paths) {
            if (path.getType().equals(PathType.TRANSPORT_PATH)) {
                pathsOfType.add(path);
            }
        }

        return pathsOfType;
    }

    /**
     * List equality depends on order, so sites holding the same areas in a different order are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Site)) return false;
        Site site = (Site) o;
        return areas.equals(site.areas) &&
                paths.equals(site.paths) &&
                Objects.equals(chargingStation, site.chargingStation) &&
                Objects.equals(name, site.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(areas, paths, chargingStation, name);
    }
}
