/*
 * Holds the app-wide session state in static fields and opens the shared database when the process
 * starts. onCreate calls DatabaseHelper.init before any screen runs, so getCurrentRoute can look
 * up the route row whose id is currentRouteID. The IDs start at zero and change only through their
 * setters.
 */
package abs.ra;

import abs.ra.dao.RouteDTO;
import abs.ra.db.DatabaseHelper;

import android.app.Application;

/** Its state is set by screens (login, route and stop choice) not in this part. */
public class RouteAssistantApp extends Application {

    private static int noOfPriceDecimals = 2;

    private static boolean offCycleMode;

    private static long currentRouteID;

    private static long currentStopID;

    private static long currentCustomerID;

    private static long currentSystemUserID;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any static caller uses DatabaseHelper.getInstance, because that
        // returns null until init has run.
        DatabaseHelper.init(this);
    }

    public static RouteDTO getCurrentRoute() {
        return DatabaseHelper.getInstance().getRouteDbMgr().queryForId(currentRouteID);
    }

    public static int getNoOfPriceDecimals() {
        return noOfPriceDecimals;
    }

    public static boolean isOffCycleMode() {
        return offCycleMode;
    }

    public static long getCurrentRouteID() {
        return currentRouteID;
    }

    public static void setCurrentRouteID(final long currentRouteID) {
        RouteAssistantApp.currentRouteID = currentRouteID;
    }

    public static long getCurrentStopID() {
        return currentStopID;
    }

    public static void setCurrentStopID(final long currentStopID) {
        RouteAssistantApp.currentStopID = currentStopID;
    }

    public static long getCurrentCustomerID() {
        return currentCustomerID;
    }

    public static long getCurrentSystemUserID() {
        return currentSystemUserID;
    }
}
