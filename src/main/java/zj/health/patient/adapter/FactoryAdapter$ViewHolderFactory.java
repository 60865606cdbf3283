/*
 * FactoryAdapter calls bind each time a row is shown or reused.
 */
package zj.health.patient.adapter;

/**
 * Fills one row of a FactoryAdapter with its item.
 */
public interface FactoryAdapter$ViewHolderFactory {
    void bind(Object item);
}
