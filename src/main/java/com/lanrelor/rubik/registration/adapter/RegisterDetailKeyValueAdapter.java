/*
 * Adds nothing to DetailKeyValueAdapter. It passes the context and the key-value rows straight
 * through, giving booking details their own adapter type.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * The rows of a booking's detail.
 */
public class RegisterDetailKeyValueAdapter extends DetailKeyValueAdapter {

    public RegisterDetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
    }
}
