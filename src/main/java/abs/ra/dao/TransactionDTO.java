/*
 * Maps one transaction row for OrmLite. Most columns have only setters, while double1 and long1
 * can also be read back. Each link to a route or stop is held twice: as a plain id column, and as
 * a foreign object that OrmLite saves as just that object's id in a routeDto_id or stopDto_id
 * column. type and status are plain ints, and TransactionDBManager filters on type.
 */
package abs.ra.dao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class TransactionDTO {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField
    private long routeID;

    /**
     * This field is set independently of routeID through its own setter, so a row can carry one
     * without the other.
     */
    @DatabaseField(foreign = true)
    private RouteDTO routeDto;

    @DatabaseField
    private long stopID;

    @DatabaseField(foreign = true)
    private StopDTO stopDto;

    @DatabaseField
    private long customerID;

    @DatabaseField
    private long creationTimestamp;

    @DatabaseField
    private int type;

    @DatabaseField
    private int status;

    @DatabaseField
    private String mobileDeviceData;

    @DatabaseField
    private long systemUserID;

    @DatabaseField
    private String string3;

    @DatabaseField
    private double double1;

    @DatabaseField
    private long long1;

    /**
     * Stored as a raw blob; the array is written as it stands when the row is created.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] imageSignature;

    public void setRouteID(final long routeID) {
        this.routeID = routeID;
    }

    public void setRouteDto(final RouteDTO routeDto) {
        this.routeDto = routeDto;
    }

    public void setStopID(final long stopID) {
        this.stopID = stopID;
    }

    public void setStopDto(final StopDTO stopDto) {
        this.stopDto = stopDto;
    }

    public void setCustomerID(final long customerID) {
        this.customerID = customerID;
    }

    public void setCreationTimestamp(final long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setMobileDeviceData(final String mobileDeviceData) {
        this.mobileDeviceData = mobileDeviceData;
    }

    public void setSystemUserID(final long systemUserID) {
        this.systemUserID = systemUserID;
    }

    public void setString3(final String string3) {
        this.string3 = string3;
    }

    public double getDouble1() {
        return double1;
    }

    public void setDouble1(final double double1) {
        this.double1 = double1;
    }

    public long getLong1() {
        return long1;
    }

    public void setImageSignature(final byte[] imageSignature) {
        this.imageSignature = imageSignature;
    }
}
