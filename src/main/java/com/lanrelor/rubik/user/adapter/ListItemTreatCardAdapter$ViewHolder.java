/*
 * Holds the four text views of one treatment-card list row, looked up once in the constructor, and
 * on each bind copies a TreateCardModel's name, phone, card number and ID number into them.
 */
package com.lanrelor.rubik.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.TreateCardModel;

class ListItemTreatCardAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
  private TextView idCardText;

  private TextView nameText;

  private TextView phoneText;

  private TextView treateCardText;

  final ListItemTreatCardAdapter adapter;

  @Override public final void bind(final Object o) {
    TreateCardModel model = (TreateCardModel) o;

    // A null item is skipped, so the views keep whatever text they already show.
    if (null != model) {
      nameText.setText(model.name);
      phoneText.setText(model.phone);
      treateCardText.setText(model.cardNo);
      idCardText.setText(model.idCard);
    }
  }

  public ListItemTreatCardAdapter$ViewHolder(ListItemTreatCardAdapter adapter, View view) {
    this.adapter = adapter;

    nameText = BK.findById(view, R.id.name);
    phoneText = BK.findById(view, R.id.phone);
    treateCardText = BK.findById(view, R.id.treate_card);
    idCardText = BK.findById(view, R.id.id_card);
  }
}
