/*
 * Binds the fragment_score_promote layout, a LinearLayoutCompat that holds one RecyclerView.
 * inflate creates the root without attaching it, adds it to the parent when asked and passes it to
 * bind. bind requires the app_promote_recycler_view child and either returns the binding or throws
 * a NullPointerException naming the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/** View binding for the fragment_score_promote layout. */
public final class ScorePromoteBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The only child kept; bind fails unless a view with this id is found below the root.
     */
    @NonNull public final RecyclerView appPromoteRecyclerView;

    private ScorePromoteBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView appPromoteRecyclerView) {
        this.rootView = rootView;
        this.appPromoteRecyclerView = appPromoteRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ScorePromoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself, which is what
        // bind must receive. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_score_promote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScorePromoteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_promote_recycler_view;
            // The RecyclerView type comes from the variable, so a view with this id of another
            // class raises ClassCastException.
            RecyclerView appPromoteRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appPromoteRecyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat happens only after the list is found, so a wrong root
            // type shows up as ClassCastException.
            return new ScorePromoteBinding((LinearLayoutCompat) rootView, appPromoteRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
