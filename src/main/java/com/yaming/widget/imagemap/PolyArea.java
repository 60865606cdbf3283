/*
 * Holds a polygon parsed from comma-separated coordinates and tests points against it by even-odd
 * ray casting.
 */
package com.yaming.widget.imagemap;

import java.util.ArrayList;
import java.util.List;

/**
 * An area of an image map: a polygon, and the floors of the building it shows.
 */
public class PolyArea {

    public int id;
    public String name;
    public final List<String> floors = new ArrayList<String>();
    private final float[] xs;
    private final float[] ys;

    /** coords: "x1,y1,x2,y2,..." */
    public PolyArea(int id, String name, String coords) {
        this.id = id;
        this.name = name;
        String[] values = coords.split(",");
        // Values are taken in pairs, and halving the count leaves out an odd final value.
        xs = new float[values.length / 2];
        ys = new float[values.length / 2];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = Float.parseFloat(values[2 * i].trim());
            ys[i] = Float.parseFloat(values[2 * i + 1].trim());
        }
    }

    /** Whether the point lies inside, by counting the edges a ray to its right crosses. */
    public boolean contains(float x, float y) {
        boolean inside = false;
        // j trails i by one vertex, starting at the last, so each pass tests the edge from vertex
        // j to vertex i and the polygon closes.
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            // The edge counts only if it spans y, which also keeps its two y values apart and the
            // division defined. For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5),
            // only the edge at x 10 lies to the right, so one crossing means inside.
            if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
