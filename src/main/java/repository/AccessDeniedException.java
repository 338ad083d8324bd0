/*
 * Shared instance, thrown by joinByAccessCode when the user is listed as denied.
 */
package repository;

public final class AccessDeniedException extends Exception {
    public static final AccessDeniedException INSTANCE = new AccessDeniedException();

    private AccessDeniedException() {}
}
