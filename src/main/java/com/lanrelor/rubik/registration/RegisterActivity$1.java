/*
 * Text watcher that RegisterActivity attaches to its name, ID card, phone and treat card fields,
 * so every edit re-checks whether submit may be enabled.
 */
package com.lanrelor.rubik.registration;

import android.text.Editable;
import android.text.TextUtils;

import zj.health.patient.ui.TextWatcherAdapter;

class RegisterActivity$1
  extends TextWatcherAdapter
{
 final RegisterActivity activity;

  RegisterActivity$1(RegisterActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // The treat card is required only while RegisterNoteActivity.needTreatCard is set; the other
    // three fields must always be non-empty.
    activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.nameEdit.getText())
        && !TextUtils.isEmpty(activity.idCardEdit.getText())
        && !TextUtils.isEmpty(activity.phoneEdit.getText())
        && (!RegisterNoteActivity.needTreatCard || !TextUtils
            .isEmpty(activity.treatCardEdit.getText())));
  }
}
