/*
 * Static setters for the two public dependencies of RemoteRoomPresenterImpl; both must run before
 * start, because its getters throw while a field is unset.
 */
package app.room;

import app.jallalor.GameSyncManager;
import app.games.source.InvitationQueue;

public final class RemoteRoomPresenterInjector {
         public static final void injectObserveInvitationUseCase(RemoteRoomPresenterImpl obj, InvitationQueue useCase) {
            obj.observeInvitationUseCase = useCase;
         }

         public static final void injectRemoteRoomSynchronisationManager(RemoteRoomPresenterImpl obj, GameSyncManager manager) {
            obj.remoteRoomSynchronisationManager = manager;
         }

      
   }
