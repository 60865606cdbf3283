/*
 * Inflates rows from one layout chosen by the subclass and keeps a holder in each row's tag, so
 * reused rows skip the view lookups and only rebind. The items list is held as given and may be
 * null, which reads as empty until addAll creates a list.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose rows are inflated from one layout and filled by a view holder.
 */
public abstract class FactoryAdapter<T> extends BaseAdapter {

    public List<T> items;
    protected LayoutInflater inflater;

    public FactoryAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getLayoutId();

    protected abstract FactoryAdapter$ViewHolderFactory createViewHolder(View row);

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FactoryAdapter$ViewHolderFactory holder;
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the parent's layout params
            // apply to the row.
            convertView = inflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row carries the holder that was set when it was inflated.
            holder = (FactoryAdapter$ViewHolderFactory) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    public void addAll(Collection<T> collection) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        // Appends and refreshes: two items plus three gives five rows, redrawn at once.
        items.addAll(collection);
        notifyDataSetChanged();
    }
}
