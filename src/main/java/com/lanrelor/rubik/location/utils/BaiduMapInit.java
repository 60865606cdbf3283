/*
 * Fixed coordinates, name and address kept in public static fields that any code may read or
 * overwrite at run time.
 */
package com.lanrelor.rubik.location.utils;

/**
 * The hospital's place on the map.
 */
public class BaiduMapInit {

    public static double latitude = 28.8953;
    public static double longitude = 120.0387;
    public static String name = "永康市第一人民医院";
    public static String address = "浙江省永康市金城路599号";
}
