package app.storage.files;

import java.io.File;

/**
 * Holds a file.
 */
public final class FileWrapper {

    /**
     * No null check is made, so getFile may return null.
     */
    private final File file;

    // The int arguments are not stored.
    public FileWrapper(int turn, File file, int flags) {
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

}
