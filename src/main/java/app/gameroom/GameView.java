/*
 * Callbacks the presenter uses to show an authentication error or a room access code.
 */
package app.gameroom;

import mvp.BaseView;

public interface GameView extends BaseView  {
   void showAuthError();
   void showAccessCode(String code, boolean displayBroadcastAlert);
}
