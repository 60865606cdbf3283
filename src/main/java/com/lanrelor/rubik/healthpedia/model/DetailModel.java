/*
 * DetailFragment draws type 0 in gray and any other type in dark text.
 */
package com.lanrelor.rubik.healthpedia.model;

/**
 * A row of a detail: a title (type 0) or its value (type 1).
 */
public class DetailModel {

    public String text;
    public int type;
}
