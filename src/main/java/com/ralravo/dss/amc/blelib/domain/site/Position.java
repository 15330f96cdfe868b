/*
 * Immutable mower pose: a point, a heading, and an inaccuracy figure for each. Equality and
 * hashing use only the coordinates and heading. getAccuracy grades the two inaccuracies against
 * the limits below as NONE, BAD or GOOD.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class Position {

    /**
     * Both limits are strict upper bounds: an inaccuracy equal to the limit does not count as
     * within it.
     */
    private static final int ALLOWED_ACCURACY_IN_MILLIMETRES = 100;
    private static final int ALLOWED_ACCURACY_IN_DEGREES = 10;

    private final Point point;
    private final int heading;
    private final long positionInaccuracy;
    private final int headingInaccuracy;

    public Position(long x, long y, int heading, long positionInaccuracy, int headingInaccuracy) {
        this.point = new Point(x, y);
        this.heading = heading;
        this.positionInaccuracy = positionInaccuracy;
        this.headingInaccuracy = headingInaccuracy;
    }

    public Point getPoint() {
        return point;
    }

    public int getHeading() {
        return heading;
    }

    public long getPositionInaccuracy() {
        return positionInaccuracy;
    }

    public int getHeadingInaccuracy() {
        return headingInaccuracy;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof, so the method returns false.
        if (!(object instanceof Position)) {
            return false;
        }
        final Position other = (Position) object;

        return point.getX() == other.getPoint().getX() &&
                point.getY() == other.getPoint().getY() &&
                heading == other.heading;
        // Note: We dont want to be dependent on positionAccuracy nor headingAccuracy,
        // and therefore those parameters are not used when comparing.
    }

    /**
     * Uses the same three values as equals, so positions that differ only in inaccuracy hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(point.getX(), point.getY(), heading);
    }

    @Override
    public String toString() {
        return "Position{" +
                "point=" + point +
                ", heading=" + heading +
                ", positionAccuracy=" + positionInaccuracy +
                ", headingAccuracy=" + headingInaccuracy +
                '}';
    }

    /**
     * True only for GOOD; BAD also returns false.
     */
    public boolean hasGoodAccuracy() {
        return getAccuracy() == Position.Accuracy.GOOD;
    }

    /**
     * A negative inaccuracy means unknown and gives NONE. Position 50 with heading 5 gives GOOD,
     * position 50 with heading 20 gives BAD, and position 100 gives NONE whatever the heading.
     */
    public Accuracy getAccuracy() {
        if (positionInaccuracy < 0 || headingInaccuracy < 0) {
            return Accuracy.NONE;
        }
        if (positionInaccuracy < ALLOWED_ACCURACY_IN_MILLIMETRES &&
                headingInaccuracy < ALLOWED_ACCURACY_IN_DEGREES) {
            return Accuracy.GOOD;
        }
        if (positionInaccuracy < ALLOWED_ACCURACY_IN_MILLIMETRES) {
            return Accuracy.BAD;
        }
        return Accuracy.NONE;
    }

    public enum Accuracy {
        NONE, BAD, GOOD
    }
}
