/*
 * Holds a key-value row's two text views, found once per inflated row, and fills them from a
 * KeyValueModel.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.BK;
import zj.health.patient.model.KeyValueModel;

class DetailKeyValueAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView key, value;

    DetailKeyValueAdapter$ViewHolder(View view) {
        key = BK.findById(view, R.id.key);
        value = BK.findById(view, R.id.value);
    }

    @Override
    public final void bind(Object item) {
        // An item that is not a KeyValueModel throws a ClassCastException here.
        KeyValueModel model = (KeyValueModel) item;
        key.setText(model.key);
        value.setText(model.value);
    }
}
