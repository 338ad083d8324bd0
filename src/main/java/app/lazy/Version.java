/*
 * Three-part version number packed into one int for comparison, equality and hashing; CURRENT
 * holds 1.6.0 from VersionConstants.
 */
package app.lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
    private final int major;
    private final int minor;
    private final int patch;
    private final int encoded;
    public static final Version CURRENT;

    static {
        new Companion(null);
        CURRENT = VersionConstants.createVersion();
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.encoded = encode(major, minor, patch);
    }

    /**
     * Each part must lie in 0..255 so it fits in its own byte. Example: 1.6.0 encodes to
     * (1<<16)+(6<<8)+0 = 65536+1536 = 67072.
     */
    private final int encode(int major, int minor, int patch) {
        if (!(major >= 0 && major < 256) || !(minor >= 0 && minor < 256) || !(patch >= 0 && patch < 256)) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
        }
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Subtraction cannot overflow because both packed values lie in 0..0xFFFFFF. A negative
        // result means this version is older.
        return this.encoded - other.encoded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Version other = o instanceof Version ? (Version) o : null;
        if (other == null) {
            return false;
        }
        // Equal packed values mean equal parts, since each part occupies separate bits.
        return this.encoded == other.encoded;
    }

    @Override
    public int hashCode() {
        return this.encoded;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
