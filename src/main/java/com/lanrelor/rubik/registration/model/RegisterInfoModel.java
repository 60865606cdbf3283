package com.lanrelor.rubik.registration.model;

/**
 * Booking information of a doctor list; the list holds none yet.
 */
public class RegisterInfoModel {
}
