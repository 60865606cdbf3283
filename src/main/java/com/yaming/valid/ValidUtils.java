/*
 * Static checks that match whole strings against regular expressions. isPhone, isPassword and
 * isMediCard return false for null, and isSame treats two nulls as equal.
 */
package com.yaming.valid;

import android.widget.EditText;

/**
 * Format checks of what a person types in.
 */
public final class ValidUtils {

    private ValidUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        // The whole text must fit: "12345678901" passes, while a 10-digit or prefixed number
        // fails.
        return text != null && text.matches("1\\d{10}");
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean isPassword(String text) {
        return text != null && text.matches("\\S{6,16}");
    }

    public static boolean isSame(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** An ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(EditText edit) {
        // The text is trimmed, so surrounding spaces pass; the field itself must not be null.
        String text = edit.getText().toString().trim();
        return text.matches("\\d{15}|\\d{17}[0-9Xx]");
    }

    /** A patient card: letters and digits. */
    public static boolean isMediCard(String text) {
        return text != null && text.matches("[0-9A-Za-z]+");
    }
}
