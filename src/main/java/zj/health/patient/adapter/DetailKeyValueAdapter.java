/*
 * Gives FactoryAdapter the key-value row layout and a holder that binds each KeyValueModel's key
 * and value into it; the base class handles the item list.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.yongkangrenyi.R;

import java.util.List;

import zj.health.patient.model.KeyValueModel;

/**
 * Rows of a label and its value.
 */
public class DetailKeyValueAdapter extends FactoryAdapter<KeyValueModel> {

    public DetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View row) {
        // Called only for newly inflated rows; reused rows keep their holder in the tag.
        return new DetailKeyValueAdapter$ViewHolder(row);
    }
}
