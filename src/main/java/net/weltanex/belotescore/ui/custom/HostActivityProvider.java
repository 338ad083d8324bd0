/*
 * Wraps the view's construction context as a zero-argument function, so NumericKeyboardView can
 * resolve its host activity lazily. The cast to AppCompatActivity happens only when invoke runs,
 * and fails there if the context is not such an activity.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HostActivityProvider extends Lambda<AppCompatActivity> implements Function0<AppCompatActivity> {
    final Context context;

    HostActivityProvider(Context context) {
        super(0);
        this.context = context;
    }

    public final AppCompatActivity invoke() {
        return (AppCompatActivity) this.context;
    }
}
