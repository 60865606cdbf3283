/*
 * Reads the disease list from a raw JSON resource and builds one Disease per array object. It then
 * sorts them by their upper-cased sort key, so a letter-indexed list can take its headers from
 * headerText. loadAll does the whole job in one pass and turns any read or parse failure into an
 * IllegalStateException. Callers therefore get either the full sorted list or an exception, never
 * a partial list.
 */
package zj.health.patient.model;

import android.content.Context;

import com.lanrelor.yongkangrenyi.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A disease of the health encyclopedia: its name, the letter it is sorted under, its department.
 */
public class Disease {

    public String name;
    /** The name's pinyin, upper case: it orders the list and gives the letter headers. */
    public String sortKey;
    /**
     * First character of sortKey; for example a sort_key of "xinji" becomes "XINJI" and the header
     * "X", and rows sharing it fall under one header.
     */
    public String headerText;
    public long deptId;
    public String deptName;

    public Disease(JSONObject json) {
        name = json.optString("name");
        sortKey = json.optString("sort_key").toUpperCase();
        // optString gives an empty string when sort_key is absent, and substring(0, 1) then
        // throws, so every entry needs a non-empty sort_key; loadAll reports that as its
        // IllegalStateException.
        headerText = sortKey.substring(0, 1);
        deptId = json.optLong("dept_id");
        deptName = json.optString("dept_name");
    }

    /** Every disease of the app's data, ordered by sortKey. */
    public static List<Disease> loadAll(Context context) {
        // try-with-resources closes the stream whether the read succeeds or fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.diseases)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, so the loop copies chunk after chunk until then.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString("UTF-8"));
            List<Disease> diseases = new ArrayList<Disease>();
            for (int i = 0; i < array.length(); i++) {
                diseases.add(new Disease(array.getJSONObject(i)));
            }
            // String.compareTo orders by char code, so upper-cased keys run A to Z; equal keys
            // keep file order because Collections.sort is stable.
            Collections.sort(diseases, new Comparator<Disease>() {
                @Override
                public int compare(Disease a, Disease b) {
                    return a.sortKey.compareTo(b.sortKey);
                }
            });
            return diseases;
        } catch (Exception e) {
            throw new IllegalStateException("disease data", e);
        }
    }
}
