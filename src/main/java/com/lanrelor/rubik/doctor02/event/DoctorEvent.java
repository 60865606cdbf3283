/*
 * Plain holder that pairs an event id with its text and has no logic.
 */
package com.lanrelor.rubik.doctor02.event;

public class DoctorEvent {
    public long eventId;
    public String eventText;
}
