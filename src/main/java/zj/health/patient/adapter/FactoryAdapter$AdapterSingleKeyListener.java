/*
 * Gives the text that a single-text row displays for an item.
 */
package zj.health.patient.adapter;

/**
 * An item that a single-text row shows by its key.
 */
public interface FactoryAdapter$AdapterSingleKeyListener {
    String getKey();
}
