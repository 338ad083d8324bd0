/*
 * Keeps one resource id as a compile-time int constant.
 */
package app.resources;

public final class ResourceIds {
    public static final int primaryResId = 2131886128;
}
