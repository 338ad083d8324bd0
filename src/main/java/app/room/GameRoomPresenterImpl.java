/*
 * Follows a single room and pushes its game to a weakly held view. Once that game is terminated,
 * it looks for a newer room of the same owner and passes that room's id to the view. setRoomId
 * must come before startListening, which registers a room listener and sends an observation notice
 * for that id. Each room update stores the game, shows it and may start the recent-room listener.
 * Dependencies are public fields set by GameRoomPresenterInjector and read through getters that
 * throw while a field is unset. stopListening removes both listener registrations.
 */
package app.room;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.ListenerRegistration;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSGame;
import net.weltanex.belotescore.data.firestore.FSRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.jallalor.AuthManager;
import re.ResultCallback;
import app.games.source.FollowingQueue;
import app.games.source.FollowingRequest;
import app.games.source.InvitationList;
import app.games.source.ObserveRecentRoomParams;
import app.logging.AppLogger;

public final class GameRoomPresenterImpl implements GameRoomPresenter {
      /**
       * Public so GameRoomPresenterInjector can assign it; it is read only through
       * getObserveRoomUseCase, which throws while it is null.
       */
      public FollowingQueue observeRoomUseCase;

      /**
       * Weak so the presenter does not keep the view alive; it is null until setView and its
       * referent may be cleared, so every reader checks both.
       */
      private WeakReference<GameRoomView> view;

      /**
       * Last game received from the room listener; it is overwritten on every update, including
       * with null.
       */
      private FSGame game;

      public InvitationList notifyObservationUseCase;

      public FollowingRequest observeRecentRoomUseCase;

      /**
       * Handle of the recent-room query; observeRecentRoom removes the old one before storing a
       * new one.
       */
      private ListenerRegistration recentRoomListener;

      /**
       * Handle of the room listener; stopListening removes it.
       */
      private ListenerRegistration roomListener;

      public AuthManager authenticationManager;

      private String roomId;

      /**
       * Static accessor through which the room callback and RecentRoomsCallback reach the view; it
       * returns null before setView has been called.
       */
      public static final WeakReference getView(GameRoomPresenterImpl presenter) {
         return presenter.view;
      }

      /**
       * Returns the injected use case, or throws Kotlin's UninitializedPropertyAccessException
       * naming the field; because the call throws, the return after it is never reached.
       */
      @NotNull
      public final FollowingQueue getObserveRoomUseCase() {
      
         FollowingQueue useCase = this.observeRoomUseCase;
         if (useCase != null) {
            return useCase;
         }  else {
            Intrinsics.throwUninitializedPropertyAccessException("observeRoomUseCase");
            return (FollowingQueue)null;
         }
      }

        @Override
      public void setView(GameRoomView view) {
         // Each call wraps the given view in a new WeakReference; for a null view, get() returns
         // null, which the callbacks treat as no view.
         this.view = new WeakReference(view);
      }

         @Override
      public FSGame getGame() {
            return this.game;
         }

      public void setGame(FSGame value) {
            this.game = value;
         }

      /**
       * Same unset-field check as getObserveRoomUseCase, for the notification use case.
       */
      @NotNull
      public final InvitationList getNotifyObservationUseCase() {
         
         InvitationList useCase = this.notifyObservationUseCase;
         if (useCase != null) {
            return useCase;
         } else
         {
            Intrinsics.throwUninitializedPropertyAccessException("notifyObservationUseCase");
            return (InvitationList)null;
         }
      }

      /**
       * Same unset-field check, for the recent-room use case.
       */
      @NotNull
      public final FollowingRequest getObserveRecentRoomUseCase() {
      
         FollowingRequest useCase = this.observeRecentRoomUseCase;
         if (useCase != null) {
            return useCase;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("observeRecentRoomUseCase");
            return (FollowingRequest)null;
         }
      }

      // Looks for a newer room of the same owner once the followed game is over.
      private final void observeRecentRoom(String ownerId, String roomId) {
         // Needs a signed-in user whose getUid() is non-null; otherwise no recent-room listener is
         // registered.
         FirebaseUser user = this.getAuthenticationManager().getCurrentUser();
         if (user != null) {
            String userId = user.getUid();
            if (userId != null) {
               // Only one recent-room query is kept, so repeated terminated updates replace the
               // listener instead of adding more.
               if (this.recentRoomListener != null) {
                  this.recentRoomListener.remove();
               }
               // The callback keeps the followed room id, which it checks against the query
               // results, and the presenter, through which it reaches the view.
               RecentRoomsCallback callback = new RecentRoomsCallback(roomId, this);
               // The query parameters are the signed-in user's uid and the owner id of the
               // followed room.
               this.recentRoomListener = this.getObserveRecentRoomUseCase().execute(new ObserveRecentRoomParams(userId, ownerId), callback);
            }
         }
      }

        @Override
      @Nullable
      public String getRoomId() {
      
         return this.roomId;
      }

        @Override
      public void setRoomId(@Nullable String value) {
      
      this.roomId= value;
   }

      /**
       * Same unset-field check, for the authentication manager used by observeRecentRoom.
       */
      @NotNull
      public final AuthManager getAuthenticationManager() {
      
         AuthManager manager = this.authenticationManager;
         if (manager != null) {
            return manager;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("authenticationManager");
            return (AuthManager)null;
         }
      }

        @Override
      public void stopListening() {
         // Each registration is removed only if present; either may be null if no room id was set
         // or no game has ended.
         ListenerRegistration listener = this.roomListener;
         if (listener != null) {
            listener.remove();
         }

         listener = this.recentRoomListener;
         if (listener != null) {
            listener.remove();
         }

      }

        @Override
      public void startListening() {
         // Kept final so the anonymous callback can capture it; a null id means nothing is
         // registered.
         final String id = this.getRoomId();
         if (id != null) {
            ResultCallback callback =
                  new ResultCallback<FSRoom>() {
                     @Override
                     public void onError(@NotNull Throwable e) {
                        AppLogger.INSTANCE.error(e);
                     }

                     @Override
                     public void onResult(@NotNull FSRoom room) {
                        // Stored before the null check, so getGame returns null after an update
                        // with no game.
                        GameRoomPresenterImpl.this.setGame(room.getGame());
                        FSGame roomGame = room.getGame();
                        if (roomGame != null) {
                           GameRoomPresenterImpl presenter = GameRoomPresenterImpl.this;
                           String roomId = id;
                           String ownerId = room.getOwnerId();
                           // The view is read when each update arrives, so a view set after
                           // startListening still receives games.
                           WeakReference viewRef = GameRoomPresenterImpl.getView(GameRoomPresenterImpl.this);
                           if (viewRef != null) {
                              GameRoomView roomView = (GameRoomView)viewRef.get();
                              if (roomView != null) {
                                 // Mask 2 makes Defaults.onGame use its default: 2 & 2 is
                                 // non-zero, so false is passed for modifyScoreBoard whatever
                                 // value is given here.
                                 GameRoomView.Defaults.onGame(roomView, roomGame, false, 2, null);
                              }
                           }

                           // Only a terminated game starts the search for a newer room, and each
                           // further terminated update starts that query again.
                           if (roomGame.isTerminated()) {
                              presenter.observeRecentRoom(ownerId, roomId);
                           }

                        }
                     }
                  };
            // Stored so stopListening can remove this listener later.
            this.roomListener = this.getObserveRoomUseCase().execute(id, callback);
            // NotifyObserverCallback only logs the result, and no handle is kept for this call.
            this.getNotifyObservationUseCase().execute(id, new NotifyObserverCallback());
         }
      }
   
   }
