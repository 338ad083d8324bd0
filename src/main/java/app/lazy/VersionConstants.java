/*
 * Supplies the fixed 1.6.0 version that Version.CURRENT is set to.
 */
package app.lazy;

final class VersionConstants {
    static {
        new VersionConstants();
    }

    private VersionConstants() {
    }

    public static final Version createVersion() {
        return new Version(1, 6, 0);
    }
}
