/*
 * A focusable popup window built from a layout that holds a list view. The public ids and
 * listeners must be set before show, which fills the list with the items, wires the taps and drops
 * the popup below its anchor. Each show builds a new adapter, so items set later appear on the
 * next show.
 */
package com.yaming.widget.titlepup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A drop-down list of texts under a view. A tap on an item goes to the callback, with the item's
 * text view, and to the item listener; then the popup closes.
 */
public class TitlePopup extends android.widget.PopupWindow {

    /** Hears the list once it shows its rows, and the taps on them. */
    public interface Callback {
        /**
         * Called once, after the list's first layout, with the list view.
         */
        void OnLoad(View controller);

        boolean onClick(AdapterView<?> parent, View view, int position);
    }

    public int mode;
    public int listViewId;
    public int itemLayoutId;
    public int itemTextId;
    public AdapterView.OnItemClickListener onItemClickListener;
    public Callback callback;

    private final Context context;
    private String[] items = new String[0];

    public TitlePopup(Context context, int layoutId) {
        // The last flag makes the window focusable, so it takes key and touch input while it is
        // shown.
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background set above, a touch outside the window dismisses it.
        setOutsideTouchable(true);
    }

    public void setItems(String[] texts) {
        items = texts;
    }

    public void show(View anchor, View view) {
        final ListView listView = (ListView) getContentView().findViewById(listViewId);
        listView.setAdapter(new ArrayAdapter<String>(context, itemLayoutId, itemTextId, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (callback != null) {
                    // The row's text view is passed, not the row itself, and the callback's
                    // boolean result is ignored.
                    callback.onClick(parent, row.findViewById(itemTextId), position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, row, position, id);
                }
                // The popup closes after every tap, once both listeners have run.
                dismiss();
            }
        });
        if (callback != null) {
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so OnLoad runs on the first layout only, not on every later
                    // one.
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.OnLoad(listView);
                }
            });
        }
        showAsDropDown(anchor);
    }
}
