package pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a PDF file and renders its pages into bitmaps, one page at a time as
 * android.graphics.pdf.PdfRenderer requires. Use it from one thread (the main one).
 */
public final class PdfRenderer {
    private final ParcelFileDescriptor fileDescriptor;
    private final android.graphics.pdf.PdfRenderer renderer;
    private boolean closed;

    public PdfRenderer(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            this.fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            this.renderer = new android.graphics.pdf.PdfRenderer(this.fileDescriptor);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    /**
     * 0 once closed.
     */
    public final int getPageCount() {
        return this.closed ? 0 : this.renderer.getPageCount();
    }

    /**
     * The page drawn on white at the given width, its height following the page's ratio; null
     * once closed or for an index out of range.
     */
    public final Bitmap renderPage(int index, int width) {
        if (this.closed || index < 0 || index >= this.renderer.getPageCount() || width <= 0) {
            return null;
        }
        android.graphics.pdf.PdfRenderer.Page page = this.renderer.openPage(index);
        try {
            int height = (int) (((long) width) * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.renderer.close();
        try {
            this.fileDescriptor.close();
        } catch (IOException e) {
            // Nothing more to release.
        }
    }
}
