/*
 * Stand-in for the Icepick library's Bundles (the served Icepick, 2.3.6, has no such class: its
 * icepick.Icepick wants X$$Icicle classes of another form): it hands a screen's state to the
 * screen's generated X$$Icicle class, found by reflection.
 */
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class Bundles {

    private Bundles() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        call("saveInstanceState", target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        call("restoreInstanceState", target, state);
    }

    /** Calls the static method of target's $$Icicle class; a class without one is left alone. */
    private static void call(String name, Object target, Bundle state) {
        Class<?> type = target.getClass();
        Class<?> icicle;
        try {
            icicle = Class.forName(type.getName() + "$$Icicle", true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            Method method = icicle.getMethod(name, type, Bundle.class);
            method.setAccessible(true);
            method.invoke(null, target, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
