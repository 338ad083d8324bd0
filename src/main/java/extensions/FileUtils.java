/*
 * Copies a stream into a file and turns I/O failures into an unchecked exception that carries the
 * target file.
 */
package extensions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Writes the whole stream into the file, replacing what it held, and closes the stream.
     */
    public static final void copy(File file, InputStream inputStream) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        // Both resources close on exit, the output first; opening the file truncates it, and if
        // opening fails the input is still closed.
        try (InputStream input = inputStream; OutputStream output = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks until the end of the stream.
            ByteStreamsKt.copyTo(input, output, 8192);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy into " + file, e);
        }
    }
}
