/*
 * Owns the single SQLite database file and the OrmLite DAOs over it. init builds the instance that
 * getInstance hands out. The file is opened at schema version 1. onCreate builds the route, stop
 * and transaction tables, and onUpgrade does nothing.
 */
package abs.ra.db;

import abs.ra.dao.RouteDTO;
import abs.ra.dao.StopDTO;
import abs.ra.dao.TransactionDTO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper(final Context context) {
        super(context, "routeassistant.db", null, 1);
    }

    public static void init(final Context context) {
        instance = new DatabaseHelper(context);
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, RouteDTO.class);
            TableUtils.createTable(connectionSource, StopDTO.class);
            TableUtils.createTable(connectionSource, TransactionDTO.class);
        } catch (SQLException e) {
            // The overridden method cannot declare SQLException, so it is rethrown unchecked, and
            // a failed table creation aborts the database's creation.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public RuntimeExceptionDao<RouteDTO, Long> getRouteDbMgr() {
        return getRuntimeExceptionDao(RouteDTO.class);
    }

    public RuntimeExceptionDao<StopDTO, Long> getStopDbMgr() {
        return getRuntimeExceptionDao(StopDTO.class);
    }

    public TransactionDBManager getTransactionDBManager() {
        // Each call builds a new wrapper around the transaction DAO.
        return new TransactionDBManager(getRuntimeExceptionDao(TransactionDTO.class));
    }
}
