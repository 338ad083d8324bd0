/*
 * Links a local game to its remote room and watches that room's invitation. start registers an
 * observer on the sync manager's remote room id. Whenever that id turns to a non-null value, the
 * observer copies it into the current game and replaces the invitation listener. setGame feeds the
 * game's remote room id into the same value. Each invitation update is shown on the weakly held
 * view, and its observers count goes to the sync manager together with the game. stop removes the
 * invitation listener and the observer, then stops the sync manager.
 */
package app.room;

import androidx.lifecycle.Observer;

import com.google.firebase.firestore.ListenerRegistration;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.jallalor.GameSyncManager;
import re.ResultCallback;
import app.games.source.InvitationQueue;
import app.logging.AppLogger;
import app.model.IdEntityPair;

public final class RemoteRoomPresenterImpl implements RemoteRoomPresenter {
      /**
       * Weak so the view is not kept alive; the invitation callback checks both the reference and
       * its referent.
       */
      private WeakReference<RemoteRoomView> view;

      /**
       * Current local game, mirrored into the observer by setGame.
       */
      private Game game;

      public InvitationQueue observeInvitationUseCase;

      /**
       * A single instance for the presenter's lifetime, so removeObserver in detachListeners
       * removes exactly the object that attachListeners registered.
       */
      private final InvitationObserver observer = new InvitationObserver();

      /**
       * Handle of the listener for the currently watched room, replaced by each observeInvitation
       * call.
       */
      private ListenerRegistration invitationListener;

      // Follows the remote room id and starts watching that room's invitation.
      private final class InvitationObserver implements Observer<String> {
            /**
             * Copy of the presenter's game, kept in step by setGame, so onChanged can write the
             * new room id into it.
             */
            private Game game;

            @Nullable
            public Game getGame() {
               return this.game;
            }

            public void setGame(@Nullable Game value) {
               this.game = value;
            }

            @Override
            public void onChanged(@Nullable String roomId) {
               // A null id is ignored: the game is not touched and the current invitation listener
               // stays.
               if (roomId != null) {
                  Game currentGame = this.getGame();
                  if (currentGame != null) {
                     currentGame.setRemoteRoomId(roomId);
                  }

                  // Switches the invitation listener to the room with the new id.
                  RemoteRoomPresenterImpl.this.observeInvitation(roomId);
               }

            }
         }

        @Override
      public void setView(RemoteRoomView view) {
         this.view = new WeakReference(view);
      }

         @Override
      @Nullable
      public Game getGame() {
         return this.game;
      }

      /**
       * Returns the injected use case, or throws UninitializedPropertyAccessException while it is
       * unset.
       */
      @NotNull
      public final InvitationQueue getObserveInvitationUseCase() {
      
         InvitationQueue useCase = this.observeInvitationUseCase;
         if (useCase != null) {
            return useCase;
         }  else {
            Intrinsics.throwUninitializedPropertyAccessException("observeInvitationUseCase");
            return (InvitationQueue)null;
         }
      }

      /**
       * Public so RemoteRoomPresenterInjector can assign it; start, stop and setGame all read it
       * through the throwing getter below.
       */
      public GameSyncManager remoteRoomSynchronisationManager;

      @NotNull
      public final GameSyncManager getRemoteRoomSynchronisationManager() {
            GameSyncManager manager = this.remoteRoomSynchronisationManager;
            if (manager != null) {
               return manager;
            }
            Intrinsics.throwUninitializedPropertyAccessException("remoteRoomSynchronisationManager");
            return null;
         }

        @Override
      public void setGame(@Nullable Game value) {
         this.game = value;
         // Updated before the id is written below, so if the observer runs for the new id, it
         // writes into this game rather than the previous one.
         this.observer.setGame(value);
         String remoteRoomId;
         if (value != null) {
            remoteRoomId = value.getRemoteRoomId();
            // An id equal to the held one is not written again, and a null game or missing id
            // changes nothing. For example, with "r1" held, a game with "r1" causes no write,
            // while a game with "r2" sets the value to "r2".
            if (remoteRoomId != null && !Intrinsics.areEqual(
               this.getRemoteRoomSynchronisationManager().getRemoteRoomId().getValue(), remoteRoomId)) {
               this.getRemoteRoomSynchronisationManager().getRemoteRoomId().setValue(remoteRoomId);
            }
         }

      }

      private final void attachListeners() {
         // Registered without a lifecycle owner, so the observer stays attached until
         // detachListeners removes it.
         this.getRemoteRoomSynchronisationManager().getRemoteRoomId().observeForever(this.observer);
      }

      /**
       * Synchronized on the presenter, so two calls cannot interleave the removal and replacement
       * of invitationListener.
       */
      private final synchronized void observeInvitation(String roomId) {
      ResultCallback<IdEntityPair<String, FSInvitation>> callback = new ResultCallback<IdEntityPair<String, FSInvitation>>() {
         @Override
         public void onError(@NotNull Throwable e) {
            AppLogger.INSTANCE.error(e);
         }

         @Override
         public void onResult(@NotNull IdEntityPair<String, FSInvitation> t) {
            WeakReference<RemoteRoomView> viewRef = RemoteRoomPresenterImpl.this.view;
            if (viewRef != null) {
               RemoteRoomView roomView = viewRef.get();
               if (roomView != null) {
                  roomView.showInvitation(t);
               }
            }

            Game game = RemoteRoomPresenterImpl.this.getGame();
            if (game != null) {
               // Sends the invitation's observers count with the current game; this is skipped
               // when no game is set.
               RemoteRoomPresenterImpl.this.getRemoteRoomSynchronisationManager().updatePlayerCount(game,
                  t.getValue().getObserversCount());
            }

         }

      };
               // The previous room's listener is removed first, so only the newest room's
               // invitation is watched.
               ListenerRegistration previousListener = this.invitationListener;
               if (previousListener != null) {
                  previousListener.remove();
               }

               this.invitationListener = this.getObserveInvitationUseCase().execute(roomId, callback);
         
      }

      private final void detachListeners() {
         ListenerRegistration listener = this.invitationListener;
         if (listener != null) {
            listener.remove();
         }

         // The observer is removed before the sync manager is stopped.
         this.getRemoteRoomSynchronisationManager().getRemoteRoomId().removeObserver(this.observer);
         this.getRemoteRoomSynchronisationManager().stop();
      }

        @Override
      public void start() {
         this.attachListeners();
      }

        @Override
      public void stop() {
         this.detachListeners();
      }
   
   }
