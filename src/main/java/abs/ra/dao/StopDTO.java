/*
 * Maps one stop row for OrmLite, with a database-generated id and an originalID column.
 */
package abs.ra.dao;

import com.j256.ormlite.field.DatabaseField;

public class StopDTO {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField
    private long originalID;

    public long getOriginalID() {
        return originalID;
    }
}
