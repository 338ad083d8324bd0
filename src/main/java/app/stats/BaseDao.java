package app.stats;

import com.j256.ormlite.dao.Dao;

import lombok.SneakyThrows;

/**
 * Entity is not bound to Identifiable: Round and PlayerRound keep the int id of their bases
 * (GameRound, game.PlayerRound), which Java cannot also expose as Identifiable's Integer.
 */
public abstract class BaseDao<Entity, Id> {

    private final JallalorDatabaseHelper databaseHelper;

    public BaseDao(JallalorDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Subclasses supply the ORM DAO that every operation here goes through.
     */
    public abstract Dao<Entity, Id> getDao();


    protected final JallalorDatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    @SneakyThrows
    public final Id deleteById(Id id) {
        getDao().deleteById(id);
        // The id is returned whether or not a row was deleted.
        return id;
    }

    @SneakyThrows
    public Entity update(Entity entity) {
        getDao().update(entity);
        return entity;
    }

    @SneakyThrows
    public final Entity create(Entity entity) {
        getDao().create(entity);
        return entity;
    }

    @SneakyThrows
    public Entity get(Id id) {
        // Returns null when no row has this id.
        return getDao().queryForId(id);
    }

}
