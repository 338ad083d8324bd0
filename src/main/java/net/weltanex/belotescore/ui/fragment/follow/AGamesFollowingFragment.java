/*
 * Lets a user follow another game by entering an access code and a nickname. The send button asks
 * the presenter to join the room and shows a loading overlay. The presenter's JoinView callbacks
 * then move the screen on: an accepted invitation opens the remote scoreboard, hideInvitation
 * swaps the overlay message, and failures hide the overlay and show an error dialog. Only the
 * access-denied dialog offers a retry, which resends with followAlreadySent true. Separately,
 * showLoading, showRooms and showRoomsError switch a recent-rooms list between loading, filled and
 * error states. Subclasses only supply the presenter, and every binding access tolerates a null
 * binding.
 */
package net.weltanex.belotescore.ui.fragment.follow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.BooleanConverter;
import app.prefs.ViewExtensionsKt;

import java.util.List;

import adapters.RoomListAdapter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;

import app.rooms.join.JoinPresenter;
import app.rooms.join.JoinView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.model.IdEntityPair;

import mvp.Presenter;

import ui.binding.GamesFollowingBinding;

public abstract class AGamesFollowingFragment<P extends JoinPresenter> extends ABaseFragment<GamesFollowingBinding, JoinView> implements JoinView {

    /**
     * One adapter instance lives as long as the fragment and survives view recreation. It is
     * attached in onViewCreated and detached in onDestroyView, and the rooms callbacks write to it
     * even when no list is attached.
     */
    private final RoomListAdapter roomsAdapter = new RoomListAdapter();

    @Override
    public Presenter<JoinView> getPresenter() {
        // Exposes the subclass's presenter to the base class under the Presenter<JoinView> type it
        // expects, while this class calls joinRoom on it through getGamesPresenter.
        return getGamesPresenter();
    }

    public abstract P getGamesPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GamesFollowingBinding binding = getBinding();
        AppCompatEditText nickname = binding == null ? null : binding.nickname;
        if (nickname != null) {
            // Prefills the nickname with the manufacturer, a space and the result of
            // BooleanConverter.substringSafe on the model with 8; String.valueOf turns a null
            // manufacturer into the text null. This runs before the watcher is attached below, so
            // it does not update the send button.
            nickname.setText(String.valueOf(Build.MANUFACTURER).concat(" ").concat(BooleanConverter.substringSafe(Build.MODEL, 8)));
        }

        TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sending is only possible once both the access code and the nickname are filled in
                GamesFollowingBinding binding2 = getBinding();
                Button send = binding2 == null ? null : binding2.sendRequest;

                if (send != null) {
                    GamesFollowingBinding binding3 = getBinding();
                    AppCompatEditText accessCode = binding3 == null ? null : binding3.accessCode;
                    Editable codeEditable = accessCode == null ? null : accessCode.getText();
                    // isBlank treats whitespace-only text as empty, so a code of three spaces
                    // disables the button just like no code.
                    boolean codeNotEmpty = codeEditable == null ? false : !StringsKt.isBlank(codeEditable);
                    if (codeNotEmpty) {
                        GamesFollowingBinding binding4 = getBinding();
                        AppCompatEditText nickname2 = binding4 == null ? null : binding4.nickname;
                        Editable nicknameEditable = nickname2 == null ? null : nickname2.getText();
                        boolean nicknameNotEmpty = nicknameEditable == null ? false : !StringsKt.isBlank(nicknameEditable);
                        // Example: code ABC with nickname Pixel enables sending; clearing either
                        // field runs this again and disables it.
                        send.setEnabled(nicknameNotEmpty);
                    } else {
                        send.setEnabled(false);
                    }
                }
            }
        };

        GamesFollowingBinding binding6 = getBinding();
        AppCompatEditText accessCode2 = binding6 == null ? null : binding6.accessCode;
        if (accessCode2 != null) {
            // The same watcher is added to both fields, so an edit in either one re-evaluates
            // both.
            accessCode2.addTextChangedListener(mWatcher);
        }

        GamesFollowingBinding binding7 = getBinding();
        AppCompatEditText nickname3 = binding7 == null ? null : binding7.nickname;
        if (nickname3 != null) {
            nickname3.addTextChangedListener(mWatcher);
        }

        GamesFollowingBinding binding8 = getBinding();
        Button sendRequest = binding8 == null ? null : binding8.sendRequest;
        if (sendRequest != null) {
            sendRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The send button always starts a first attempt, passing followAlreadySent
                    // false.
                    onSendClicked(AGamesFollowingFragment.this, v);
                }
            });
        }

        GamesFollowingBinding binding9 = getBinding();
        Button cancelRequest = binding9 == null ? null : binding9.cancelRequest;
        if (cancelRequest != null) {
            cancelRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClicked(AGamesFollowingFragment.this, v);
                }
            });
        }

        GamesFollowingBinding binding10 = getBinding();
        RecyclerView recentRooms = binding10 == null ? null : binding10.recentRooms;
        if (recentRooms != null) {
            recentRooms.setAdapter(roomsAdapter);
        }
    }

    /**
     * Reads both fields and, only when both Editables are present, asks the presenter to join with
     * their current text, then shows the loading overlay with the sending message.
     * followAlreadySent is false from the send button and true from the retry button of the
     * access-denied dialog.
     */
    private void sendInvitation(boolean followAlreadySent) {
        GamesFollowingBinding binding = getBinding();
        AppCompatEditText accesssCode = binding == null ? null : binding.accessCode;
        Editable editableAccessCode = accesssCode == null ? null : accesssCode.getText();
        if (editableAccessCode != null) {
            GamesFollowingBinding binding2 = getBinding();
            AppCompatEditText nickname = binding2 == null ? null : binding2.nickname;
            Editable editableNickname = nickname == null ? null : nickname.getText();
            if (editableNickname != null) {
                getGamesPresenter().joinRoom(editableAccessCode.toString(), editableNickname.toString(), followAlreadySent);
                GamesFollowingBinding binding3 = getBinding();
                TextView loadingMessage = binding3 == null ? null : binding3.loadingMessage;
                if (loadingMessage != null) {
                    loadingMessage.setText(R.string.sending_in_progress);
                }
                GamesFollowingBinding binding4 = getBinding();
                LinearLayoutCompat loadingContainer = binding4 == null ? null : binding4.loadingContainer;
                if (loadingContainer != null) {
                    ViewExtensionsKt.showView$default(loadingContainer, 0, 1, null);
                }
            }
        }
    }

    private static void onSendClicked(AGamesFollowingFragment<?> self, View currentView) {
        self.sendInvitation(false);
    }

    /**
     * Cancel only hides the loading overlay; it makes no presenter call.
     */
    private static void onCancelClicked(AGamesFollowingFragment<?> self, View currentView) {
        GamesFollowingBinding binding5 = self.getBinding();
        LinearLayoutCompat loadingContainer1 = binding5 == null ? null : binding5.loadingContainer;
        if (loadingContainer1 != null) {
            ViewExtensionsKt.hideView$default(loadingContainer1, 0, 0, null, 7, null);
        }
    }

    @Override
    public void onDestroyView() {
        GamesFollowingBinding binding = getBinding();
        RecyclerView recentRooms = binding == null ? null : binding.recentRooms;
        if (recentRooms != null) {
            // The adapter field outlives the view, so it is detached before the view is destroyed;
            // otherwise the observer the RecyclerView registered on it would keep the old view
            // hierarchy reachable.
            recentRooms.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public JoinView getContentView() {
        // The fragment itself implements JoinView, so it is its own content view.
        return this;
    }

    @Override
    public void showInvitation(boolean accepted, IdEntityPair<String, FSInvitation> invitationEntityPair) {
        // On acceptance the invitation key becomes the REMOTE_ROOM_ID extra of the scoreboard
        // activity. The activity starts only while the fragment has an activity, but the overlay
        // is hidden and the code cleared either way. Clearing the code fires the watcher, which
        // disables the send button.
        if (accepted) {
            Intent remoteScoreBoardActivity = new Intent(getContext(), RemoteScoreBoardActivity.class);
            remoteScoreBoardActivity.putExtra("REMOTE_ROOM_ID", invitationEntityPair.getKey());
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(remoteScoreBoardActivity);
            }

            GamesFollowingBinding binding5 = getBinding();
            LinearLayoutCompat loadingContainer1 = binding5 == null ? null : binding5.loadingContainer;
            if (loadingContainer1 != null) {
                ViewExtensionsKt.hideView$default(loadingContainer1, 0, 0, null, 7, null);
            }
            GamesFollowingBinding binding6 = getBinding();
            AppCompatEditText accessCode1 = binding6 == null ? null : binding6.accessCode;
            if (accessCode1 != null) {
                accessCode1.setText("");
            }
        } else {
            // A refusal by the game owner gets a plain OK dialog with no retry.
            showErrorDialog(R.string.access_denied_by_game_owner, android.R.string.ok, false);
        }
    }

    @Override
    public void showError() {
        showErrorDialog(R.string.error_when_sending_invitation, android.R.string.ok, false);
    }

    @Override
    public void showAccessDenied() {
        // Only this error offers a retry: the positive button reads no, and the try-again button
        // resends with followAlreadySent true.
        showErrorDialog(R.string.request_already_denied_retry, R.string.no, true);
    }

    @Override
    public void showNotFound() {
        showErrorDialog(R.string.wrong_access_code, android.R.string.ok, false);
    }

    @Override
    public void hideInvitation() {
        // Leaves the overlay visible and only swaps its message from sending to waiting for the
        // game owner's response.
        GamesFollowingBinding binding = getBinding();
        TextView loadingMessage = binding == null ? null : binding.loadingMessage;
        if (loadingMessage != null) {
            loadingMessage.setText(R.string.waiting_for_game_owner_response);
        }
    }

    @Override
    public GamesFollowingBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        GamesFollowingBinding binding = GamesFollowingBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Each error path first ends the pending state by hiding the overlay, then shows a dialog only
     * if the fragment still has an activity. closeText labels the positive button, whose listener
     * does nothing beyond the dialog's own dismissal; allowRetry adds a negative try-again button.
     */
    private void showErrorDialog(int errorMessage, int closeText, boolean allowRetry) {
        GamesFollowingBinding binding5 = getBinding();
        LinearLayoutCompat loadingContainer1 = binding5 == null ? null : binding5.loadingContainer;
        if (loadingContainer1 != null) {
            ViewExtensionsKt.hideView$default(loadingContainer1, 0, 0, null, 7, null);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(errorMessage)
                    .setPositiveButton(closeText, AGamesFollowingFragment::onErrorDialogDismissed);

            if (allowRetry) {
                // The lambda captures this fragment, so a retry reads the code and nickname as
                // they are when the button is pressed.
                errorDialogBuilder.setNegativeButton(R.string.try_again, (dialog, which) -> onRetryClicked(this, dialog, which));
            }

            AlertDialog errorDialog = errorDialogBuilder.create();
            errorDialog.show();
        }
    }

    private static void onErrorDialogDismissed(DialogInterface dialog, int which) {
        // Nothing
    }

    private static void onRetryClicked(AGamesFollowingFragment<?> self, DialogInterface dialog, int which) {
        self.sendInvitation(true);
    }

    @Override
    public void showLoading() {
        GamesFollowingBinding binding = getBinding();
        ContentLoadingProgressBar loading1 = binding == null ? null : binding.recentRoomsLoading;
        if (loading1 != null) {
            loading1.show();
        }
        GamesFollowingBinding binding2 = getBinding();
        AppCompatTextView errorView1 = binding2 == null ? null : binding2.recentRoomsError;
        if (errorView1 != null) {
            errorView1.setVisibility(View.GONE);
        }
        roomsAdapter.setRooms(CollectionsKt.emptyList());
    }

    /**
     * This path shows the error view and leaves the list empty. A successful load goes through
     * showRooms instead.
     */
    @Override
    public void showRoomsError() {
        GamesFollowingBinding binding3 = getBinding();
        ContentLoadingProgressBar loading2 = binding3 == null ? null : binding3.recentRoomsLoading;
        if (loading2 != null) {
            loading2.hide();
        }

        GamesFollowingBinding binding4 = getBinding();
        AppCompatTextView errorView2 = binding4 == null ? null : binding4.recentRoomsError;
        if (errorView2 != null) {
            ViewExtensionsKt.showView$default(errorView2, 0, 1, null);
        }
        roomsAdapter.setRooms(CollectionsKt.emptyList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // Enable options menu
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_follow_fragment, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_action_help);
        // The help item is visible only if the fragment is already resumed when this menu is
        // built.
        shareItem.setVisible(isResumed());
    }

    private static void onHelpDialogDismissed(DialogInterface dialog, int which) {
        // Nothing
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.menu_action_help) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.help)
                    .setMessage(R.string.game_following_explanation)
                    .setPositiveButton(android.R.string.ok, AGamesFollowingFragment::onHelpDialogDismissed)
                    .create()
                    .show();
            // Returning true marks the help item as handled; any other item goes to the base
            // implementation.
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void showRooms(List<IdEntityPair<String, FSRoom>> rooms) {
        GamesFollowingBinding binding2 = getBinding();
        ContentLoadingProgressBar loading3 = binding2 == null ? null : binding2.recentRoomsLoading;
        if (loading3 != null) {
            loading3.hide();
        }
        GamesFollowingBinding binding3 = getBinding();
        AppCompatTextView errorView3 = binding3 == null ? null : binding3.recentRoomsError;
        if (errorView3 != null) {
            errorView3.setVisibility(View.GONE);
        }
        // Unlike the loading and error states, this path calls notifyDataSetChanged after
        // replacing the rooms.
        roomsAdapter.setRooms(rooms);
        roomsAdapter.notifyDataSetChanged();
    }

}
