/*
 * Walks an XML resource with a pull parser and turns each area element into a PolyArea, attaching
 * every floor element to the area read most recently before it. Any failure during parsing is
 * rethrown as one unchecked exception, and the parser is closed either way.
 */
package com.yaming.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Reads the areas of an image map from an XML resource:
 * {@code <area id="1" name="..." coords="x1,y1,..."><floor name="..." rooms="..."/></area>}.
 */
public final class ParseMap {

    private ParseMap() {
    }

    /** The areas; none when the resource is -1 or holds none. */
    public static ArrayList<PolyArea> parse(Context context, int xmlId) {
        ArrayList<PolyArea> areas = new ArrayList<PolyArea>();
        if (xmlId == -1) {
            return areas;
        }
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        try {
            // Only start tags matter; text, end tags and other events are skipped until the
            // document ends.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("area".equals(parser.getName())) {
                    // A missing or non-numeric id makes parseInt throw, and the catch below wraps
                    // that exception.
                    areas.add(new PolyArea(Integer.parseInt(parser.getAttributeValue(null, "id")),
                            parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "coords")));
                } else if ("floor".equals(parser.getName()) && !areas.isEmpty()) {
                    // Floors that come before any area are dropped. Each floor is stored as its
                    // name and its rooms joined by a full-width colon.
                    areas.get(areas.size() - 1).floors.add(parser.getAttributeValue(null, "name") + "："
                            + parser.getAttributeValue(null, "rooms"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad image map", e);
        } finally {
            // Closed in finally so the resource is released on success and on failure.
            parser.close();
        }
        return areas;
    }
}
