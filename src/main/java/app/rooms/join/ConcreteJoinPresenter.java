/*
 * Final, instantiable join presenter that is also a GamesPresenter and adds no members.
 */
package app.rooms.join;

public final class ConcreteJoinPresenter extends BaseJoinPresenter implements GamesPresenter {
}
