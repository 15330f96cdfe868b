/*
 * Builds map Area and Path objects from drawn points, accepting them only when they do not cross
 * themselves. Areas need at least 3 points and are checked as closed polygons; paths need 2 and
 * are checked as open polylines. Crossing is found by comparing every segment with each earlier
 * segment that is not directly before it, using cross-product orientation tests. Accepted objects
 * get a random id, and areas start enabled.
 */
package com.ralravo.dss.amc.app.helpers;

import com.ralravo.dss.amc.app.util.StringUtils;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.Point;

import java.util.ArrayList;
import java.util.List;

public class SiteMapObjectHelper {

    private static final int MINIMUM_VALID_POINTS_FOR_AREA = 3;
    private static final int MINIMUM_VALID_POINTS_FOR_PATH = 2;

    /**
     * Returns null when the points are too few or self-intersect; otherwise the given list is
     * handed to setPoints.
     */
    public static Area createAreaFromPoints(AreaType areaType, List<Point> points) {
        if (!isValidArea(points)) return null;

        Area area = new Area();
        area.setType(areaType);
        area.setPoints(points);
        area.setEnabled(true);
        area.setId(StringUtils.getRandomUniqueString());
        return area;
    }

    public static Path createPathFromPoints(PathType pathType, List<Point> points) {
        if (!isValidPath(points)) return null;

        Path path = new Path();
        path.setPathType(pathType);
        path.setPoints(points);
        path.setId(StringUtils.getRandomUniqueString());
        return path;
    }

    public static boolean hasEnoughPointsForArea(List<Point> points) {
        return points.size() >= MINIMUM_VALID_POINTS_FOR_AREA;
    }

    public static boolean hasEnoughPointsForPath(List<Point> points) {
        return points.size() >= MINIMUM_VALID_POINTS_FOR_PATH;
    }

    /**
     * With 5 points A to E, the first check covers AB-CD, AB-DE and BC-DE, and the rotated list
     * B,C,D,E,A adds BC-EA and CD-EA, which together are all non-adjacent edge pairs of the closed
     * shape.
     */
    public static boolean isValidArea(List<Point> points) {
        boolean isValid = false;
        if (hasEnoughPointsForArea(points) && !intersects(points)) {
            // Rotate the points by one so that the closing segment back to the first point is checked too.
            List<Point> permutatedPoints = new ArrayList<>(points);
            Point movedToEnd = permutatedPoints.get(0);
            permutatedPoints.remove(0);
            permutatedPoints.add(movedToEnd);
            if (!intersects(permutatedPoints)) {
                isValid = true;
            }
        }
        return isValid;
    }

    private static boolean isValidPath(List<Point> points) {
        return hasEnoughPointsForPath(points) && !intersects(points);
    }

    /**
     * Fewer than 4 points give at most 2 segments, and those are adjacent, so nothing can be
     * compared.
     */
    public static boolean intersects(List<Point> points) {
        if (points.size() < 4)
            return false;

        // Segments are collected in drawing order, and each new segment is tested against all of
        // them except the last one added.
        ArrayList<Line> lines = new ArrayList<>();

        for (int index = 0; index < points.size() - 1; index++) {
            Line line = new Line(points.get(index), points.get(index + 1));
            // the directly preceding segment shares an end point and is skipped
            for (int j = 0; j < lines.size() - 1; j++) {
                if (intersects(lines.get(j), line)) {
                    return true;
                }
            }
            lines.add(line);
        }

        return false;
    }

    /*
       Algorithm to determine if two lines intersect/cross. Line1 p1,p2 and line2 p3,p4
     */
    private static boolean intersects(Line line1, Line line2) {
        Point p1 = line1.start;
        Point p2 = line1.end;

        Point p3 = line2.start;
        Point p4 = line2.end;

        // Each value's sign tells which side of one segment's line a point of the other segment
        // lies on; zero means the point is collinear with it.
        long d1 = direction(p3, p4, p1);
        long d2 = direction(p3, p4, p2);
        long d3 = direction(p1, p2, p3);
        long d4 = direction(p1, p2, p4);

        // A proper crossing needs each segment's endpoints to lie strictly on opposite sides of
        // the other's line. The branches after it count touching as intersecting: a collinear
        // endpoint that lies within the other segment's extent.
        if (((d1 > 0) && (d2 < 0) || (d1 < 0) && (d2 > 0)) &&
                ((d3 > 0) && (d4 < 0) || (d3 < 0) && (d4 > 0)))
            return true;

        else if (d1 == 0 && onSegment(p3, p4, p1)) return true;
        else if (d2 == 0 && onSegment(p3, p4, p2)) return true;
        else if (d3 == 0 && onSegment(p1, p2, p3)) return true;
        else return d4 == 0 && onSegment(p1, p2, p4);
    }

    /**
     * Only the sign is used: for p1 (0,0), p2 (2,0) and p3 (1,1), (p3-p2) is (-1,1), (p2-p1) is
     * (2,0), and the cross product is -1*0 - 2*1 = -2.
     */
    private static long direction(Point p1, Point p2, Point p3) {
        return crossProduct(minus(p3, p2), minus(p2, p1));
    }

    /**
     * Checks only the bounding box, which is enough because it is called only after a zero
     * direction has shown p3 to be collinear with p1 and p2.
     */
    private static boolean onSegment(Point p1, Point p2, Point p3) {

        return (Math.min(p1.getX(), p2.getX()) <= p3.getX()) && (p3.getX() <= Math.max(p1.getX(), p2.getX())) &&
                (Math.min(p1.getY(), p2.getY()) <= p3.getY()) && (p3.getY() <= Math.max(p1.getY(), p2.getY()));
    }

    private static Point minus(Point one, Point two) {
        return new Point(one.getX() - two.getX(), one.getY() - two.getY());
    }

    /**
     * 2D cross product x1*y2 - x2*y1 of two difference vectors, returned as long.
     */
    private static long crossProduct(Point fromStart, Point fromEnd) {
        return fromStart.getX() * fromEnd.getY()
                - fromEnd.getX() * fromStart.getY();
    }

    /**
     * Pair of segment end points used by the intersection tests.
     */
    private static class Line {
        private final Point start;
        private final Point end;

        public Line(Point start, Point end) {
            this.start = start;
            this.end = end;
        }
    }
}
