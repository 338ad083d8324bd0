/*
 * Shared instance, thrown by joinByAccessCode when no invitation with readable data matches the
 * access code.
 */
package repository;

public final class InvitationNotFoundException extends Exception {
    public static final InvitationNotFoundException INSTANCE = new InvitationNotFoundException();

    private InvitationNotFoundException() {}
}
