/*
 * Wraps the search box and button found in the activity's content by fixed ids. Text changes,
 * button taps and the keyboard's search key all go to one search method, which hands the text to
 * the listener. Fields must be set before setup, which reads localFilter once and installs the
 * listeners; each further call adds another text watcher.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.ui.TextWatcherAdapter;

/**
 * The search box of the screen's layout. Local filters hear every change of the text; a server
 * search hears the button and the keyboard's search key.
 */
public class CustomSearchView {

    public boolean localFilter;
    public int hintRes;
    public CustomSearchView$OnSearchListener listener;

    private final EditText editText;
    private final View searchButton;

    public CustomSearchView(Activity activity) {
        // The activity's layout must already be set, or these lookups find nothing.
        editText = activity.findViewById(R.id.search_edit);
        searchButton = activity.findViewById(R.id.search_button);
    }

    public CustomSearchView setup(boolean instant) {
        // With neither flag set, typing alone never runs a search.
        if (instant || localFilter) {
            editText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    search();
                }
            });
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed; other actions return false so their default handling
                // proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        return this;
    }

    public CustomSearchView setHint(int resId) {
        hintRes = resId;
        editText.setHint(resId);
        return this;
    }

    public CustomSearchView setText(String text) {
        // Null becomes empty text. With a text watcher installed, this also runs a search.
        editText.setText(text == null ? "" : text);
        return this;
    }

    private void search() {
        // Without a listener a search does nothing.
        if (listener != null) {
            listener.onSearch(editText.getText().toString());
        }
    }
}
