/*
 * View contract that receives each invitation update as a pair of an id and an invitation.
 */
package app.room;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import app.model.IdEntityPair;

public interface RemoteRoomView {
      void showInvitation(IdEntityPair<String, FSInvitation> entities);
   
}
