/*
 * Wraps a view that is itself a button, with no child lookup: bind checks for null, casts the root
 * and uses the same object as both root and button.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/** View binding for a layout made of a single button. */
public final class ButtonBinding implements ViewBinding {

    @NonNull
    private final AppCompatButton rootView;

    @NonNull public final AppCompatButton button;

    private ButtonBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        AppCompatButton button = (AppCompatButton) rootView;

        return new ButtonBinding((AppCompatButton) rootView, button);
    }
}
