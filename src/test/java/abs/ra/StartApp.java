/*
 * Launches the settle-delivery screen under Robolectric and prints one line for each of the five
 * views. Each line is the view's text, or its hint if the text is empty, with "(disabled)"
 * appended when the view is not enabled.
 */
package abs.ra;

import abs.ra.activity.oneoffordering.delivernow.SettleDeliveryActivity;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric starts the app on its screen; this prints it. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        final Activity activity = Robolectric.buildActivity(SettleDeliveryActivity.class).setup().get();
        for (final int id : new int[]{R.id.txtSettleDeliveryAmount, R.id.editSettleDeliverySignedBy, R.id.btnSettleDeliveryOk, R.id.btnSettleDeliveryClear,
                R.id.btnSettleDeliveryCancel}) {
            // Every id must name a TextView or a subclass of it; buttons are such subclasses, so
            // they print too.
            final TextView view = activity.findViewById(id);
            System.out.println((view.length() > 0 ? view.getText() : view.getHint()) + (view.isEnabled() ? "" : " (disabled)"));
        }
    }
}
