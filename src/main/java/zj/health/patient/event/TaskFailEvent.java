/*
 * Holds the failure message in a final field for the bus's subscribers.
 */
package zj.health.patient.event;

/**
 * Posted on the bus when a task's request fails.
 */
public class TaskFailEvent {

    public final String message;

    public TaskFailEvent(String message) {
        this.message = message;
    }
}
