/*
 * Maps one route row for OrmLite. The database assigns id on insert, and originalRouteID and
 * mobileDeviceData are plain columns.
 */
package abs.ra.dao;

import com.j256.ormlite.field.DatabaseField;

public class RouteDTO {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField
    private long originalRouteID;

    @DatabaseField
    private String mobileDeviceData;

    public long getOriginalRouteID() {
        return originalRouteID;
    }

    public String getMobileDeviceData() {
        return mobileDeviceData;
    }
}
