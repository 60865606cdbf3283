/*
 * Male checkbox listener that keeps the female checkbox the inverse of male: checking male clears
 * female and clearing male checks female.
 */
package com.lanrelor.rubik.registration;

import android.widget.CompoundButton;

class RegisterActivity$3
  implements
    CompoundButton.OnCheckedChangeListener
{
 final RegisterActivity activity;

  RegisterActivity$3(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked)
  {
    if (isChecked) {
      activity.femaleCheckbox.setChecked(false);
    } else {
      activity.femaleCheckbox.setChecked(true);
    }
  }
}
