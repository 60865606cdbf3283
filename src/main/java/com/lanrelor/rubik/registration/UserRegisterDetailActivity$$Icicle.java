/*
 * Copies UserRegisterDetailActivity's four state fields (type, registerId, phone, orderId) into a
 * Bundle and back. Each key is a fixed prefix plus a short field name. The activity goes through
 * the icepick Bundles helper in onSaveInstanceState and onCreate.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class UserRegisterDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.UserRegisterDetailActivity$$Icicle.";

  private UserRegisterDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(UserRegisterDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putInt(BASE_KEY + "id", target.registerId);
    state.putString(BASE_KEY + "phone", target.phone);
    state.putString(BASE_KEY + "order_id", target.orderId);
  }

  public static void restoreInstanceState(UserRegisterDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key restores 0 for the ints and null for the strings; note that the "id" key holds
    // registerId.
    target.type = state.getInt(BASE_KEY + "type");
    target.registerId = state.getInt(BASE_KEY + "id");
    target.phone = state.getString(BASE_KEY + "phone");
    target.orderId = state.getString(BASE_KEY + "order_id");
  }
}
