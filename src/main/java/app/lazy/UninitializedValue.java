/*
 * Single sentinel object that the lazy classes compare by identity, so an unset value is told
 * apart from any real value, null included.
 */
package app.lazy;

public final class UninitializedValue {
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();

    private UninitializedValue() {
    }
}
