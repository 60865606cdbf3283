package com.lanrelor.rubik.user.event;

/**
 * Posted when an account call succeeds: register, profile update, password change.
 */
public class RegisterSuccessEvent {
}
