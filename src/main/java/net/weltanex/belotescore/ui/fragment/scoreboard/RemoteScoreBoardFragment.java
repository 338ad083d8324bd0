/*
 * Read-only score board for a remote room: isReadOnly is always true, so the inherited adapter,
 * summary and control logic take their read-only paths. The presenter is assigned from outside,
 * and getPresenter throws while it is still null.
 */
package net.weltanex.belotescore.ui.fragment.scoreboard;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import mvp.Presenter;
import app.scoreboard.RemoteScoreBoardPresenter;
import app.scoreboard.RemoteScoreBoardView;

public final class RemoteScoreBoardFragment extends AJallalorScoreBoardFragment<RemoteScoreBoardPresenter, RemoteScoreBoardView> implements RemoteScoreBoardView {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Constant true, returned by isReadOnly().
     */
    private final boolean isRemote = true;
    public RemoteScoreBoardPresenter presenter;

    @Override
    public RemoteScoreBoardPresenter getPresenter() {
        RemoteScoreBoardPresenter injectedPresenter = this.presenter;
        if (injectedPresenter != null) {
            return injectedPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the inherited binding is already in place when views are wired.
        this.setupViews();
    }

    @Override
    public boolean isReadOnly() {
        return this.isRemote;
    }

    @Override
    public RemoteScoreBoardView getContentView() {
        return this;
    }

    /**
     * Hands out the same injected presenter, so it throws if that presenter is not yet assigned.
     */
    public Presenter<RemoteScoreBoardView> providePresenter() {
        return getPresenter();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the room id as a Serializable under "REMOTE_ROOM_ID" in the fragment arguments; a
         * null id is stored as null.
         */
        public final RemoteScoreBoardFragment newInstance(String roomId) {
            RemoteScoreBoardFragment fragment = new RemoteScoreBoardFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("REMOTE_ROOM_ID", roomId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
