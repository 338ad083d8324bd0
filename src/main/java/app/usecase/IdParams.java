/*
 * Parameter contract that exposes an id, which may be null since it is an Integer.
 */
package app.usecase;

public interface IdParams {
    Integer getId();
}
