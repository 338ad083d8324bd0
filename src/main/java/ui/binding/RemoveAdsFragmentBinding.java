/*
 * Binds the remove-ads screen: a LinearLayoutCompat root with a loading container, a failure
 * label, a progress bar, a RecyclerView under the ID skus, and three message text views. inflate
 * creates the layout detached, optionally adds it to parent, and passes the root to bind. bind
 * resolves seven IDs in a set order and throws naming the first one not found. On success it
 * builds a holder around the root and the found views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

/**
 * Binding for the remove-ads screen. The root must be a LinearLayoutCompat, and getRoot() returns it.
 */
public final class RemoveAdsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The RelativeLayout found by loading_container. bind checks that it exists, but not that
     * progressBar or loadingFailureLabel lie inside it.
     */
    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * The field name loadingFailureLabel maps to the layout ID loading_failure, which is the name
     * any missing-view error will show.
     */
    @NonNull
    public final AppCompatTextView loadingFailureLabel;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView skusRecyclerView;

    private RemoveAdsFragmentBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RelativeLayout loadingContainer,
            @NonNull AppCompatTextView loadingFailureLabel, @NonNull AppCompatTextView message1,
            @NonNull AppCompatTextView message2, @NonNull AppCompatTextView message3,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView skusRecyclerView) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingFailureLabel = loadingFailureLabel;
        this.progressBar = progressBar;
        this.skusRecyclerView = skusRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveAdsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Reads layout params against parent while leaving the view detached. Passing
        // attachToParent true with a null parent makes the addView below throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveAdsFragmentBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            id = R.id.loading_container;
            RelativeLayout loadingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_failure;
            AppCompatTextView loadingFailureLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingFailureLabel == null) {
                break missingId;
            }

            id = R.id.message_1;
            // message_1 to message_3 are required like the other IDs, so a layout lacking any of
            // them fails before progress_bar and skus are looked up.
            AppCompatTextView message1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message1 == null) {
                break missingId;
            }

            id = R.id.message_2;
            AppCompatTextView message2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message2 == null) {
                break missingId;
            }

            id = R.id.message_3;
            AppCompatTextView message3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message3 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.skus;
            // The field is called skusRecyclerView, but the lookup and error messages use the
            // layout ID skus.
            RecyclerView skusRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (skusRecyclerView == null) {
                break missingId;
            }

            // The LinearLayoutCompat cast comes last, so a root of another class fails with
            // ClassCastException only after all seven children were found.
            return new RemoveAdsFragmentBinding((LinearLayoutCompat) rootView, loadingContainer,
                    loadingFailureLabel, message1, message2, message3, progressBar,
                    skusRecyclerView);
        }
        // Example: if message_2 is missing, message_1 has already been found and id holds
        // R.id.message_2, so the exception text ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
