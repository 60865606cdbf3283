/*
 * Turns a JSON array into a typed list by calling each element type's JSONObject constructor
 * through reflection; GetTreateCardListTask uses it to build its card list.
 */
package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Adds one item per object of the array, built with the type's JSONObject constructor. A null
     * array leaves the list as it is.
     */
    public static <T> ArrayList<T> parseList(List<T> list, JSONArray array, Class<T> type) {
        if (array == null) {
            // Hands back the caller's list unchanged, which must be an ArrayList or null for the
            // cast to hold.
            return (ArrayList<T>) list;
        }
        if (list == null) {
            list = new ArrayList<T>();
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(JSONObject.class);
            // Lets a private or package-private JSONObject constructor be used.
            constructor.setAccessible(true);
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and the
                // constructor then receives that null.
                list.add(constructor.newInstance(array.optJSONObject(i)));
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including a type with no such constructor, is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
        return (ArrayList<T>) list;
    }
}
