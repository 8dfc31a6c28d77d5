/*
 * Drives SettleDeliveryActivity under Robolectric against seeded rows. setUp inserts route 1, stop
 * 1 and three transactions, makes route 1 and stop 1 current, then starts the screen. sign reports
 * three enabled flags as one string, and click reports the saved type-362 rows and the next
 * started activity.
 */
package abs.ra.activity.oneoffordering.delivernow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import abs.ra.R;
import abs.ra.RouteAssistantApp;
import abs.ra.db.DatabaseHelper;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettleDeliveryActivityTest {

    private SettleDeliveryActivity activity;

    private TextView signedBy;

    @Before
    public void setUp() {
        DatabaseHelper.getInstance().getRouteDbMgr().executeRaw("insert into routedto (originalRouteID) values (?)", "70");
        DatabaseHelper.getInstance().getRouteDbMgr().executeRaw("insert into stopdto (originalID) values (?)", "80");
        DatabaseHelper.getInstance().getRouteDbMgr().executeRaw("insert into transactiondto (type, double1, long1) values (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                "360", "2.5", "4", "360", "1.25", "2", "1", "9", "1");
        RouteAssistantApp.setCurrentRouteID(1);
        RouteAssistantApp.setCurrentStopID(1);
        activity = Robolectric.buildActivity(SettleDeliveryActivity.class).setup().get();
        signedBy = activity.findViewById(R.id.editSettleDeliverySignedBy);
    }

    /** Strokes the pad from x 20 to x (20: a tap); tells if the name, OK and Clear are enabled. */
    private String sign(final float x, final String name) {
        for (final int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Since action 0 is ACTION_DOWN, each stroke starts at x 20 and then moves and lifts
            // at x, so an x of 20 draws no line.
            activity.findViewById(R.id.signaturePadSettleDelivery).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 20 : x, 20, 0));
        }
        if (name != null) {
            signedBy.setText(name);
        }
        return "" + signedBy.isEnabled() + activity.findViewById(R.id.btnSettleDeliveryOk).isEnabled() + activity.findViewById(R.id.btnSettleDeliveryClear).isEnabled();
    }

    /** Tells the signatures saved and the screen opened. */
    private String click(final int id) throws Exception {
        activity.findViewById(id).performClick();
        // group_concat yields null when no type-362 row exists, and that prints as "null".
        return DatabaseHelper.getInstance().getRouteDbMgr().queryRaw("select group_concat(status || routeID || routeDto_id || stopID || stopDto_id || string3"
                + " || double1 || hex(substr(imageSignature, 1, 4))) from transactiondto where type = ?", "362").getFirstResult()[0]
                + " " + shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheTotal() {
        // The two type-360 rows give 2.5·4 + 1.25·2 = 12.5, and the type-1 row (9·1) is left out.
        assertEquals("$12.50", ((TextView) activity.findViewById(R.id.txtSettleDeliveryAmount)).getText().toString());
    }

    @Test
    public void aStrokeUnlocksTheNameAndClear() {
        assertEquals("falsefalsefalse", sign(20, null));
        assertEquals("truefalsetrue", sign(90, null));
    }

    @Test
    public void okNeedsASignatureAndAName() {
        assertEquals("truetruetrue", sign(90, "Ann"));
        assertEquals("truefalsetrue", sign(90, ""));
    }

    @Test
    public void clearWipesTheSignature() throws Exception {
        sign(90, "Ann");
        click(R.id.btnSettleDeliveryClear);
        // Clear empties the name and disables all three controls again.
        assertEquals("falsefalsefalse", signedBy.getText() + sign(20, null));
    }

    @Test
    public void cancelSavesNothing() throws Exception {
        // Cancel saves no row and starts nothing, so both parts print null, and the activity then
        // finishes.
        assertEquals("null nulltrue", click(R.id.btnSettleDeliveryCancel) + activity.isFinishing());
    }

    @Test
    public void okSavesTheSignatureAndOpensTheStopActions() throws Exception {
        sign(90, "Ann");
        // This reads as status 0, routeID 70, routeDto_id 1, stopID 80, stopDto_id 1, the name
        // Ann, double1 12.5 and the first four signature bytes in hex, followed by the intent to
        // StopActionsActivity.
        assertEquals("0701801Ann12.589504E47 Intent { flg=0x4000000 cmp=abs.ra/.activity.StopActionsActivity }", click(R.id.btnSettleDeliveryOk));
    }
}
