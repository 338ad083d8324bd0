/*
 * Base SQLite open helper for OrmLite that passes a null cursor factory, leaving the database name
 * and version to subclasses.
 */
package app.stats;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

public abstract class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public BaseDatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }
}
