/*
 * Assigns the Resources that NewGamePresenterImpl reads its error messages from.
 */
package app.newgame;

import android.content.res.Resources;

public final class NewGamePresenterResourcesInjector {

  public static void setResources(NewGamePresenterImpl object, Resources _resources) {
    object.resources = _resources;
  }
}
