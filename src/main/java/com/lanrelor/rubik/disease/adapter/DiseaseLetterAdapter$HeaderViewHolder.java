/*
 * View holder for a sticky letter header; it finds the header's text view once, when the header is
 * created.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;

class DiseaseLetterAdapter$HeaderViewHolder {
    TextView text;

    DiseaseLetterAdapter$HeaderViewHolder(View header) {
        text = BK.findById(header, R.id.list_item_sticky_header_text);
    }
}
