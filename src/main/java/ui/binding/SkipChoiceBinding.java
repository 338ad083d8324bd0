/*
 * Binds a layout holding a single skip check box whose views are inflated directly into a caller's
 * parent. bind finds the check box below that parent and wraps both, throwing a
 * NullPointerException naming the skip id when it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/** View binding for the custom_litige_choice layout, merged into its parent. */
public final class SkipChoiceBinding implements ViewBinding {

    /**
     * Holds the parent passed to inflate, or whatever view bind received; no cast is applied.
     */
    @NonNull
    private final View rootView;

    @NonNull public final AppCompatCheckBox skip;

    private SkipChoiceBinding(@NonNull View rootView, @NonNull AppCompatCheckBox skip) {
        this.rootView = rootView;
        this.skip = skip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SkipChoiceBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the layout's views to the parent and returns it, so the parent is the view
        // bound on the next line.
        inflater.inflate(R.layout.custom_litige_choice, parent);
        return bind(parent);
    }

    @NonNull
    public static SkipChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.skip;
            // A view with the skip id that is not an AppCompatCheckBox raises ClassCastException
            // here, not the missing-view error.
            AppCompatCheckBox skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            return new SkipChoiceBinding(rootView, skip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
