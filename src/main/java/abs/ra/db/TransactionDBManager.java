/*
 * Wraps the transaction DAO with an insert and a query filtered by type and, optionally, stop.
 */
package abs.ra.db;

import abs.ra.dao.TransactionDTO;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDBManager {

    public static final int TYPE_ORDER_DELIVERY = 360;

    private final RuntimeExceptionDao<TransactionDTO, Long> dao;

    public TransactionDBManager(final RuntimeExceptionDao<TransactionDTO, Long> dao) {
        this.dao = dao;
    }

    public int create(final TransactionDTO transaction) {
        return dao.create(transaction);
    }

    /** stopID -1: every stop. */
    public List<TransactionDTO> getAllOrderDeliveryTransactions(final long stopID) {
        final Map<String, Object> values = new HashMap<>();
        // Keys are column names, and queryForFieldValuesArgs matches rows where all of them hold.
        // For example, stopID 5 gives type = 360 and stopID = 5, while -1 leaves only the type
        // condition.
        values.put("type", TYPE_ORDER_DELIVERY);
        if (stopID != -1L) {
            values.put("stopID", stopID);
        }
        return dao.queryForFieldValuesArgs(values);
    }
}
