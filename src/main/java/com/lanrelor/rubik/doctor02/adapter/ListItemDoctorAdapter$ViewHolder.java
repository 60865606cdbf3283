/*
 * Binds a ListItemDoctor to a doctor row. The constructor looks up the photo, name, position and
 * skill views once; each bind then loads the photo URL into the networked image view and sets the
 * three text fields.
 */
package com.lanrelor.rubik.doctor02.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.doctor02.R;
import com.lanrelor.rubik.doctor02.model.ListItemDoctor;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.utils.Utils;

class ListItemDoctorAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    NetworkedCacheableImageView photo;
    TextView name, position, goodAt;

    @Override
    public final void bind(Object model) {
        // The cast fails for any model that is not a ListItemDoctor.
        ListItemDoctor item = (ListItemDoctor) model;
        PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
        // Placeholder image taken from the theme attribute
        options.placeholder = Utils.resolveAttr(photo, R.attr.bg_default_doctor);
        photo.loadImage(item.photo, options);
        name.setText(item.name);
        position.setText(item.position);
        // goodAt holds the especial_skill value from the JSON.
        goodAt.setText(item.goodAt);
    }

    public ListItemDoctorAdapter$ViewHolder(View view) {
        photo = BK.findById(view, R.id.doctor_photo);
        name = BK.findById(view, R.id.doctor_name);
        position = BK.findById(view, R.id.doctor_position);
        goodAt = BK.findById(view, R.id.doctor_good_at);
    }
}
