/*
 * Turns each edited text into an Integer, or null when it does not parse, and passes it to a
 * callback after every change; the other two watcher methods do nothing.
 */
package net.weltanex.belotescore.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValueTextWatcher implements TextWatcher {
    final Function1<Integer, Unit> afterChanged;

    @Override
    public void afterTextChanged(Editable s) {
        Function1<Integer, Unit> function1 = this.afterChanged;
        Integer num = null;
        if (s != null) {
            String text = s.toString();
            if (text != null) {
                num = StringsKt.toIntOrNull(text);
            }
        }
        function1.invoke(num);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The callback is stored as given and invoked on every change, so it must not be null.
     */
    ValueTextWatcher(Function1<? super Integer, Unit> function1) {
        this.afterChanged = (Function1<Integer, Unit>) function1;
    }
}
