package jallalor.model;

/**
 * An entity or list item that carries an id; list diffing and the DAOs match items by it.
 */
public interface Identifiable<Id> {
    Id getId();
}
