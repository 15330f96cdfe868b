/*
 * Converts a Site to and from a small SVG text in which polygons are areas and polylines are paths
 * or the charging station. loadFromString walks the root's children with a pull parser. It hands
 * each polygon or polyline start tag to a parse method that reads the attributes, reads the points
 * through parsePoints, consumes the end tag and adds the result to the Site. toSvgString builds a
 * DOM document with areas first, then paths, then the charging station, and serializes it with
 * getDocAsString. The color mapping methods link the two directions: types are written as stroke
 * and fill colors and read back from them.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SiteSvg {
    private static final String TAG = "SiteSvg";

    /**
     * Element and attribute names. Names of the root's children are compared ignoring case, while
     * attributes are looked up by exact name.
     */
    private static class SvgTags {
        static String SVG_ROOT = "svg";
        static String POLYGON = "polygon";
        static String POLYLINE = "polyline";
        static String STROKE = "stroke";
        static final String STROKE_WIDTH = "stroke-width";
        static String FILL = "fill";
        static String ID = "id";
        static String TITLE = "title";
        static String POINTS = "points";
        static String DISPLAY = "display";
    }

    /**
     * Every exception is logged and swallowed, so the Site keeps whatever was added before the
     * error; a bad element part way through leaves the earlier areas and paths in place. An empty
     * string gives an empty Site.
     */
    public static Site loadFromString(String svgString) {
        Site site = new Site();

        if(svgString.isEmpty()) {
            return site;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, names are reported as written, so the root must be an
            // unprefixed svg element.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(svgString));
            // Moves to the first tag. require then throws unless it is the svg start tag, and the
            // catch returns an empty Site.
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, SvgTags.SVG_ROOT);
            // Each handler below consumes its element through its own end tag, so the next END_TAG
            // seen here belongs to the root and ends the loop. The continue passes over text and
            // other events between children.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equalsIgnoreCase(SvgTags.POLYGON)) {
                    SiteSvg.parsePolygon(parser, site);
                } else if(name.equalsIgnoreCase(SvgTags.POLYLINE)) {
                    SiteSvg.parsePolyline(parser, site);
                } else {
                    // Unknown elements, such as groups or titles, are consumed together with all
                    // their content.
                    SiteSvg.skip(parser);
                }
            }
            // Confirms that the loop stopped at the closing svg tag; a mismatch throws and is
            // caught below.
            parser.require(XmlPullParser.END_TAG, null, SvgTags.SVG_ROOT);

        } catch (Exception e) {
            Log.e(TAG, "Failed to parse XML", e);
            e.printStackTrace();
        }

        return site;
    }

    /**
     * Must be called on a start tag, and returns on its matching end tag by counting depth. For
     * <g><rect/></g>, starting at g: rect's start makes depth 2, its end makes 1, and g's end
     * makes 0.
     */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * The element's fill chooses the area type and its stroke chooses the outer-boundary flag;
     * both are read before the points. The polygon must have no child elements, because nextTag
     * after the attributes has to land on its end tag.
     */
    private static void parsePolygon(XmlPullParser parser, Site site) throws XmlPullParserException, IOException {
        Area area = new Area();

        parser.require(XmlPullParser.START_TAG, null, SvgTags.POLYGON);

        area.setId(parser.getAttributeValue(null, SvgTags.ID));
        area.setName(parser.getAttributeValue(null, SvgTags.TITLE));

        // Get type from color
        String fillColorString = parser.getAttributeValue(null, SvgTags.FILL);
        // A missing fill is treated like "none" and gives UNDEFINED.
        if (fillColorString == null) {
            fillColorString = "none";
        }
        String strokeColorString = parser.getAttributeValue(null, SvgTags.STROKE);

        // Inverse of getFillColorStringForArea, except that a red fill always reads back as
        // STAYOUT_AREA, so a HIDDEN area written as red returns as STAYOUT_AREA.
        if (fillColorString.equalsIgnoreCase("green")) {
            area.setType(AreaType.WORKING_AREA);
        } else if (fillColorString.equalsIgnoreCase("red")) {
            area.setType(AreaType.STAYOUT_AREA);
        } else if (fillColorString.equalsIgnoreCase("blue")) {
            area.setType(AreaType.TRANSPORT_AREA);
        } else {
            area.setType(AreaType.UNDEFINED);
        }

        // Visible
        String displayString = parser.getAttributeValue(null, SvgTags.DISPLAY);
        // Only display="none" disables the area; a missing or any other value leaves it enabled.
        // This matches toSvgString, which writes display only for disabled areas.
        if (displayString == null) {
            area.setEnabled(true);
        } else if (displayString.equalsIgnoreCase("none")) {
            area.setEnabled(false);
        } else {
            area.setEnabled(true);
        }

        // Stroke color == green is outer boundary
        area.setOuterBoundary(strokeColorString.equalsIgnoreCase("green"));

        List<Point> points = parsePoints(parser);
        area.setPoints(points);

        // Steps from the start tag to its end tag; this fails unless the element is empty or holds
        // only whitespace.
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, null, SvgTags.POLYGON);

        site.getAreas().add(area);
    }

    /**
     * The stroke color is read first because a yellow stroke makes the polyline the charging
     * station rather than a path.
     */
    private static void parsePolyline(XmlPullParser parser, Site site) throws XmlPullParserException, IOException
    {
        String polylineColorString = parser.getAttributeValue(null, SvgTags.STROKE);
        PathType pathType = getPathTypeFromStrokeColor(polylineColorString);

        if(pathType == PathType.CHARGING_STATION_PATH) {
            parseChargingStation(parser, site);
        } else {
            Path path = new Path();

            parser.require(XmlPullParser.START_TAG, null, SvgTags.POLYLINE);

            path.setId(parser.getAttributeValue(null, SvgTags.ID));

            path.setName(parser.getAttributeValue(null, SvgTags.TITLE));

            // Points
            List<Point> points = parsePoints(parser);
            path.setPoints(points);

            // Stroke width
            path.setWidth(Integer.parseInt(parser.getAttributeValue(null, SvgTags.STROKE_WIDTH)));

            // Title
            path.setName(parser.getAttributeValue(null, SvgTags.TITLE));

            // Type from color
            path.setPathType(pathType);

            parser.nextTag();
            parser.require(XmlPullParser.END_TAG, null, SvgTags.POLYLINE);

            site.getPaths().add(path);
        }
    }

    /**
     * Reads the first two points as the tower and dock entry positions, in the order
     * toPointsValueFromChargingStation writes them. Fewer than two points throws, and the parse
     * stops there.
     */
    private static void parseChargingStation(XmlPullParser parser, Site site) throws XmlPullParserException, IOException
    {
        ChargingStation chargingStation = new ChargingStation();

        parser.require(XmlPullParser.START_TAG, null, SvgTags.POLYLINE);

        chargingStation.setId(parser.getAttributeValue(null, SvgTags.ID));

        // Points
        List<Point> chargingStationPoints = parsePoints(parser);
        chargingStation.setTowerPosition(chargingStationPoints.get(0));
        chargingStation.setDockEntryPosition(chargingStationPoints.get(1));

        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, null, SvgTags.POLYLINE);

        site.setChargingStation(chargingStation);
    }

    /**
     * Reads the points attribute as "x,y" pairs separated by single spaces, so "10,20 30,40" gives
     * (10,20) and (30,40). Coordinates must be integers and separators must not be doubled, since
     * an empty token would reach Integer.parseInt and throw.
     */
    private static ArrayList<Point> parsePoints(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        ArrayList<Point> points = new ArrayList<>();
        String pointsString = parser.getAttributeValue(null, SvgTags.POINTS);
        if (pointsString.isEmpty()) {
            return points;
        }
        String[] rawCoords = pointsString.split(" ");
        for(String coordPair : rawCoords)
        {
            String[] coord = coordPair.split(",");
            Point point = new Point(Integer.parseInt(coord[0]), Integer.parseInt(coord[1]));
            points.add(point);
        }
        return points;
    }

    /**
     * Returns "" when building or serializing fails, including on a NullPointerException from the
     * site's data, so callers get an empty string rather than an exception. Elements appear in the
     * order areas, paths, charging station.
     */
    public static String toSvgString(Site site) {
        String str = "";
        List<Area> areas = site.getAreas();
        List<Path> paths = site.getPaths();
        ChargingStation chargingStation = site.getChargingStation();
        Document doc;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            doc = documentBuilder.newDocument();

            Element rootElement = doc.createElement(SvgTags.SVG_ROOT);
            doc.appendChild(rootElement);

            for (Area area : areas) {
                Element polygonElement = doc.createElement(SvgTags.POLYGON);
                rootElement.appendChild(polygonElement);

                Attr attr = doc.createAttribute(SvgTags.STROKE);
                // Stroke and fill both come from the type. The loader reads the type only from
                // fill and takes the outer-boundary flag from stroke, so the area's own
                // outer-boundary setting is not written.
                attr.setValue(getStrokeColorStringForArea(area.getType()));
                polygonElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.FILL);
                attr.setValue(getFillColorStringForArea(area.getType()));
                polygonElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.ID);
                attr.setValue(area.getId());
                polygonElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.TITLE);
                attr.setValue(area.getName());
                polygonElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.POINTS);
                attr.setValue(toPointsValue(area.getPoints()));
                polygonElement.setAttributeNode(attr);

                // The loader treats a missing display as enabled, so the attribute is needed only
                // here.
                if(!area.isEnabled()) {
                    attr = doc.createAttribute(SvgTags.DISPLAY);
                    attr.setValue("none");
                    polygonElement.setAttributeNode(attr);

                }
            }

            for (Path path : paths) {
                Element polylineElement = doc.createElement(SvgTags.POLYLINE);
                rootElement.appendChild(polylineElement);

                Attr attr = doc.createAttribute(SvgTags.STROKE);
                // The path's color comes from its type so that getPathTypeFromStrokeColor can
                // restore it; UNKNOWN is written as "none" and reads back as UNKNOWN.
                attr.setValue(getStrokeColorStringForPath(path.getType()));
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.STROKE_WIDTH);
                attr.setValue(String.valueOf(path.getWidth()));
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.ID);
                attr.setValue(path.getId());
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.TITLE);
                attr.setValue(path.getName());
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.POINTS);
                attr.setValue(SiteSvg.toPointsValue(path.getPoints()));
                polylineElement.setAttributeNode(attr);
            }

            if (site.hasChargingStation()){
                // Add charging station polyline.
                Element polylineElement = doc.createElement(SvgTags.POLYLINE);
                rootElement.appendChild(polylineElement);

                Attr attr = doc.createAttribute(SvgTags.ID);
                attr.setValue(chargingStation.getId());
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.STROKE);
                attr.setValue(getStrokeColorStringForPath(PathType.CHARGING_STATION_PATH));
                polylineElement.setAttributeNode(attr);

                attr = doc.createAttribute(SvgTags.POINTS);
                attr.setValue(toPointsValueFromChargingStation(chargingStation));
                polylineElement.setAttributeNode(attr);
            }

            str = getDocAsString(doc);
            Log.d(TAG, str);
        } catch (ParserConfigurationException | TransformerException | NullPointerException e) {
            Log.e(TAG, "Can not create xml from Site object: ", e);
            Log.e(TAG, "site" + site);
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Serializes the whole document without an XML declaration into a StringWriter, so the result
     * is a Java string rather than encoded bytes.
     */
    private static String getDocAsString(Document doc) throws TransformerException, NullPointerException
    {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-16");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        DOMSource domSource = new DOMSource(doc);
        StringWriter stringWriter = new StringWriter();
        StreamResult streamResult = new StreamResult(stringWriter);
        transformer.transform(domSource, streamResult);
        StringBuffer b = stringWriter.getBuffer();
        return b.toString();
    }

    /**
     * Inverse of parsePoints: (10,20),(30,40) gives "10,20 30,40", and trim drops the trailing
     * separator. An empty list gives "", which parsePoints reads back as an empty list.
     */
    private static String toPointsValue(List<Point> points) {
        StringBuilder pointsString = new StringBuilder("");
        for (Point point : points) {
            pointsString.append(point.getX()).append(",").append(point.getY()).append(" ");
        }
        return pointsString.toString().trim();
    }

    /**
     * Fixes the order as tower then dock entry, which parseChargingStation relies on when it reads
     * index 0 and index 1.
     */
    private static String toPointsValueFromChargingStation(ChargingStation chargingStation){
        List<Point> points = new ArrayList<>();
        points.add(chargingStation.getTowerPosition());
        points.add(chargingStation.getDockEntryPosition());
        return toPointsValue(points);
    }


    /**
     * Used when writing. On load, a green stroke is read as outer boundary; HIDDEN, UNDEFINED and
     * any other type share red.
     */
    public static String getStrokeColorStringForArea(AreaType areaType) {
        switch (areaType) {
            case STAYOUT_AREA:
                return "red";
            case HIDDEN:
                return "red";
            case TRANSPORT_AREA:
                return "green";
            case WORKING_AREA:
                return "green";
            case UNDEFINED:
                return "red";
            default:
                return "red";
        }
    }

    /**
     * On load, fill decides the type: green, red and blue map back to working, stay-out and
     * transport, and "none" maps back to UNDEFINED.
     */
    public static String getFillColorStringForArea(AreaType areaType) {
        switch (areaType) {
            case STAYOUT_AREA:
                return "red";
            case HIDDEN:
                return "red";
            case TRANSPORT_AREA:
                return "blue";
            case WORKING_AREA:
                return "green";
            case UNDEFINED:
                return "none";
            default:
                return "none";
        }
    }

    /**
     * Inverse of getPathTypeFromStrokeColor for the listed types.
     */
    private static String getStrokeColorStringForPath(PathType pathType) {
        switch (pathType) {
            case TRANSPORT_PATH:
                return "blue";
            case POI_PATH:
                return "cyan";
            case CHARGING_STATION_PATH:
                return "yellow";
            case UNKNOWN:
                return "none";
            default:
                return "none";
        }
    }

    /**
     * Used when loading. colorString must not be null. Blue gives TRANSPORT_PATH, cyan gives
     * POI_PATH, yellow gives the charging station, and anything else gives UNKNOWN.
     */
    private static PathType getPathTypeFromStrokeColor(String colorString)
    {
        if (colorString.equalsIgnoreCase("blue")) {
            return PathType.TRANSPORT_PATH;
        } else if (colorString.equalsIgnoreCase("cyan")) {
            return PathType.POI_PATH;
        } else if (colorString.equalsIgnoreCase("yellow")) {
            return PathType.CHARGING_STATION_PATH;
        } else {
            return PathType.UNKNOWN;
        }
    }
}
