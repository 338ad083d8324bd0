/*
 * Binds a search result row whose layout is inflated straight into a caller's parent. inflate adds
 * the layout's views to the parent and binds the parent, so the binding's root is that parent.
 * bind requires, in order, a name text, a separator, a type image and a type_symmetry view below
 * the root, and throws for the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/** View binding for the cell_player_search layout, merged into its parent. */
public final class PlayerSearchCellBinding implements ViewBinding {

    /**
     * A plain View holding whatever bind was given; after inflate it is the caller's parent, so no
     * cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull public final AppCompatTextView playerName;

    @NonNull public final View separator;

    @NonNull public final AppCompatImageView type;

    @NonNull public final View typeSymmetry;

    private PlayerSearchCellBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView playerName,
            @NonNull View separator,
            @NonNull AppCompatImageView type,
            @NonNull View typeSymmetry) {
        this.rootView = rootView;
        this.playerName = playerName;
        this.separator = separator;
        this.type = type;
        this.typeSymmetry = typeSymmetry;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSearchCellBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating into the parent needs a real parent, so a null one fails here with the message
        // "parent" rather than inside the inflater.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the parent and returns it, so its result is not
        // kept and the parent is bound directly.
        inflater.inflate(R.layout.cell_player_search, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerSearchCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.player_name;
            AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.separator;
            // separator and type_symmetry are looked up as plain View, so any view class with
            // these ids is accepted.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.type;
            AppCompatImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.type_symmetry;
            View typeSymmetry = ViewBindings.findChildViewById(rootView, id);
            if (typeSymmetry == null) {
                break missingId;
            }

            // Since the root is never cast, this bind fails only for missing or mistyped children,
            // never for the root's own type.
            return new PlayerSearchCellBinding(rootView, playerName, separator, type, typeSymmetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
