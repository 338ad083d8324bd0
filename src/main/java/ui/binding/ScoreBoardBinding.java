/*
 * Binds the score board screen, a FrameLayout root holding three FrameLayout containers for an ad
 * banner, a modal and the score board. One inflate overload builds the layout with no parent; the
 * other optionally adds it to a parent. Both pass the new root to bind, which finds the three
 * containers in order and casts the root to FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class ScoreBoardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adBannerContainer;

    @NonNull
    public final FrameLayout modalContainer;

    @NonNull
    public final FrameLayout scoreBoardContainer;

    private ScoreBoardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adBannerContainer, @NonNull FrameLayout modalContainer,
            @NonNull FrameLayout scoreBoardContainer) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.modalContainer = modalContainer;
        this.scoreBoardContainer = scoreBoardContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root element's layout_ attributes. false
        // must be passed, because there is no parent to add to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_score_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreBoardBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            // All three IDs are FrameLayout lookups. A different container class under one of
            // these IDs fails the cast rather than returning null.
            id = R.id.adbanner_container;
            FrameLayout adBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adBannerContainer == null) {
                break missingId;
            }

            id = R.id.modal_container;
            FrameLayout modalContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (modalContainer == null) {
                break missingId;
            }

            id = R.id.score_board_container;
            FrameLayout scoreBoardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (scoreBoardContainer == null) {
                break missingId;
            }

            return new ScoreBoardBinding((FrameLayout) rootView, adBannerContainer, modalContainer,
                    scoreBoardContainer);
        }
        // Example: with modal_container absent, adbanner_container is found, the break fires on
        // the second lookup, and the message names modal_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
