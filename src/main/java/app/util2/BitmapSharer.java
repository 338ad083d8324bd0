/*
 * Writes a bitmap as a PNG into the app cache and shares it through an Android send chooser. The
 * cached file is exposed through a FileProvider URI, sent with a subject and a text extra taken
 * from a string resource, and each share is logged through an injected analytics logger.
 * DependencyInjector fills that logger when the object is constructed.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.jallalor.AnalyticsLogger;

import kotlin.Unit;

import net.weltanex.belotescore.R;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapSharer {
    private final Context context;

    public AnalyticsLogger trackingManager;

    public BitmapSharer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Injection failures are only logged, so trackingManager can remain unset, and shareBitmap
        // would then throw at its final step.
        DependencyInjector.INSTANCE.inject(this);
    }

    private final File saveBitmapToCache(Bitmap bitmap, String str) {
        try {
            // Reusing a name overwrites the earlier cached file of that name.
            File file = new File(this.context.getCacheDir(), Intrinsics.stringPlus(str, ".png"));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                file.createNewFile();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The quality argument has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the stream while the original error propagates; an error raised while
                    // closing is attached to it rather than replacing it.
                    CloseableKt.closeFinally(fileOutputStream, e);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
            return file;
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, including checked IOException, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final AnalyticsLogger getTrackingManager() {
        AnalyticsLogger firebaseTrackingManager = this.trackingManager;
        if (firebaseTrackingManager != null) {
            return firebaseTrackingManager;
        }
        // Throws when injection never set the field, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        return null;
    }

    public final void shareBitmap(Activity activity, String title, Bitmap share, String fileName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(share, "share");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File saveBitmapToCache = saveBitmapToCache(share, fileName);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.SUBJECT", title);
        // The authority is the package name plus ".business.provider"; getUriForFile throws unless
        // a FileProvider with that authority covers the cache directory.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, Intrinsics.stringPlus(activity.getApplicationContext().getPackageName(), ".business.provider"), saveBitmapToCache));
        intent.putExtra("android.intent.extra.TEXT", this.context.getString(R.string.google_play_app_link));
        // Request code 3 identifies the result in the calling activity's onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, "Send mail..."), 3);
        // Logged once the chooser starts, whether or not the user completes a share.
        getTrackingManager().logShare();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
