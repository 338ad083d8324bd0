/*
 * Static setters that assign the four public dependency fields of GameRoomPresenterImpl. Each must
 * run before the matching getter is used, because those getters throw while their field is unset.
 */
package app.room;

import app.jallalor.AuthManager;
import app.games.source.FollowingQueue;
import app.games.source.FollowingRequest;
import app.games.source.InvitationList;

public final class GameRoomPresenterInjector {
         /**
          * Assigns the value without a check, so a null value leaves the getter throwing.
          */
         public static final void injectObserveRoomUseCase(GameRoomPresenterImpl obj, FollowingQueue useCase) {
            obj.observeRoomUseCase = useCase;
         }

         public static final void injectAuthenticationManager(GameRoomPresenterImpl obj, AuthManager authManager) {
            obj.authenticationManager = authManager;
         }

         public static final void injectNotifyObservationUseCase(GameRoomPresenterImpl obj, InvitationList useCase) {
            obj.notifyObservationUseCase = useCase;
         }

         public static final void injectObserveRecentRoomUseCase(GameRoomPresenterImpl obj, FollowingRequest useCase) {
            obj.observeRecentRoomUseCase = useCase;
         }
   }
