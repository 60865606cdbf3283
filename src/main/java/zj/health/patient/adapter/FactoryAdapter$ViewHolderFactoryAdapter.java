/*
 * A holder base whose bind ignores the item, for subclasses to override.
 */
package zj.health.patient.adapter;

public abstract class FactoryAdapter$ViewHolderFactoryAdapter implements FactoryAdapter$ViewHolderFactory {

    @Override
    public void bind(Object item) {
    }
}
