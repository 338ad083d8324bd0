/*
 * Generic contract for deleting, creating, updating and reading one entity by its id.
 */
package app.stats;

public interface BaseDao2<T, ID> {
    ID deleteById(ID id);
    T create(T game);
    T update(T game);
    T get(ID id);
}
