/*
 * Score board for a remote game whose room id comes from the launching intent. onCreate stores
 * that id in the presenter before showing the score-board fragment, and the fragment is created
 * with the same id. Incoming games go to the presenter's onGameResult with their finished flag,
 * and a found room opens the new-game dialog. No new-round question is ever shown.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.os.Bundle;
import android.view.Menu;

import app.menu.RemoteGameDialogs;

import app.gameview.GameResultView;
import app.gameview.RemoteGameDisplay;
import app.gameview.RemoteGameView;

import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.firestore.FSGame;
import net.weltanex.belotescore.ui.fragment.scoreboard.RemoteScoreBoardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteScoreBoardActivity extends AJallalorScoreBoardActivity<RemoteGameView, RemoteGameDisplay> implements RemoteGameDisplay {
    /**
     * Must be assigned before onCreate reaches setRoomId, because getGamePresenter throws while it
     * is still null.
     */
    public RemoteGameView presenter;

    private final int adUnitIdRes;

    public RemoteScoreBoardActivity() {
        // String resource that the base class resolves into the banner ad unit during onCreate.
        adUnitIdRes = R.string.remote_score_board_ad_unit_id;
    }

    @Override
    public RemoteGameDisplay getView() {
        return this;
    }

    @Override
    public Presenter<RemoteGameDisplay> getPresenter() {
        return getGamePresenter();
    }

    @Override
    public RemoteGameView getGamePresenter() {
        RemoteGameView p = presenter;
        if (p == null) Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return p;
    }

    @Override
    public void onRoomFound(String remoteRoomId) {
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");
        RemoteGameDialogs.showNewGameDialog(this, remoteRoomId);
    }

    @Override
    public void onGame(FSGame game, boolean gameFinished) {
        Intrinsics.checkNotNullParameter(game, "game");
        // Mask 4: the second flag takes its default value
        GameResultView.GameResultViewDefaults.onGameResult$default(getGamePresenter(), game, gameFinished, false, 4, null);
    }

    @Override
    protected int getAdUnitIdRes() {
        return adUnitIdRes;
    }

    @Override
    public void showNewRoundQuestion(boolean ask) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the "REMOTE_ROOM_ID" extra is missing, getStringExtra returns null and that null is
        // stored as the room id.
        getGamePresenter().setRoomId(getIntent().getStringExtra("REMOTE_ROOM_ID"));
        // createScoreBoardFragment runs inside this call, so a new fragment gets the intent's room
        // id.
        showScoreBoardFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remote_score_board_activity, menu);
        // This screen's items are inflated first; the superclass's return value then decides
        // whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public RemoteScoreBoardFragment createScoreBoardFragment() {
        // Reads the room id stored in onCreate, so that step must come before
        // showScoreBoardFragment.
        return RemoteScoreBoardFragment.Companion.newInstance(getGamePresenter().getRoomId());
    }
}
