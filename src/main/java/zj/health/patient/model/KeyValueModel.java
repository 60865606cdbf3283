/*
 * Holds one label and value for a detail screen; add is a shorthand that appends a new pair to the
 * caller's list.
 */
package zj.health.patient.model;

import java.util.List;

/**
 * A label and its value, one row of a detail screen.
 */
public class KeyValueModel {

    public String key;
    public String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static void add(List<KeyValueModel> list, String key, String value) {
        list.add(new KeyValueModel(key, value));
    }
}
