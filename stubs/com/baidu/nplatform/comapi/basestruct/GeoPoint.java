/*
 * Stand-in for the Baidu navigation SDK's GeoPoint (not served by any registry): a point in degrees times 100000, as its callers read it.
 */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {

    private final int longitudeE6;
    private final int latitudeE6;

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }
}
