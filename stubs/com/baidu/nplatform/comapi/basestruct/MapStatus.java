/*
 * Stand-in for the Baidu navigation SDK's MapStatus (not served by any registry): the map's view: rotation, tilt, offsets and centre in Mercator metres.
 */
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {
    public int _Rotation;
    public int _Overlooking;
    public int _Xoffset;
    public int _Yoffset;
    public int _CenterPtX;
    public int _CenterPtY;
}
