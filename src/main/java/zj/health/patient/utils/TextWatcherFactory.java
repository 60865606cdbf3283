/*
 * Each added field gets a watcher that calls update after every edit, and update re-checks all the
 * fields, so a single empty field keeps button disabled.
 */
package zj.health.patient.utils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.ui.TextWatcherAdapter;

/**
 * Enables a button only while every field added is filled in.
 */
public class TextWatcherFactory {

    /**
     * While this is null, update does nothing, so the button reflects only edits made after it is
     * assigned unless update is called directly.
     */
    public View button;
    private final List<EditText> fields = new ArrayList<EditText>();

    public TextWatcherFactory add(EditText field) {
        fields.add(field);
        field.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        // Returns this so calls can be chained.
        return this;
    }

    public void update() {
        if (button == null) {
            return;
        }
        boolean filled = true;
        for (EditText field : fields) {
            // Checks length only, so a field holding just spaces counts as filled.
            filled &= field.getText().length() > 0;
        }
        button.setEnabled(filled);
    }
}
