/*
 * Shows a delivery settlement screen: it totals the pending order-delivery transactions, collects
 * a drawn signature and a signer name, then saves one new signed transaction. The drawing pad's
 * listener and the name field's watcher update two flags that setButtonsState reads. The Ok button
 * becomes enabled only when both flags are true, because the name field is enabled only after a
 * non-blank stroke. Ok writes the transaction through DatabaseHelper, then returns to the
 * off-cycle or stop actions screen, clearing the activities above it.
 */
package abs.ra.activity.oneoffordering.delivernow;

import abs.ra.R;
import abs.ra.RouteAssistantApp;
import abs.ra.activity.StopActionsActivity;
import abs.ra.activity.offcyclecustomer.OffCycleCustomerActionActivity;
import abs.ra.dao.RouteDTO;
import abs.ra.dao.StopDTO;
import abs.ra.dao.TransactionDTO;
import abs.ra.db.DatabaseHelper;
import abs.ra.util.ABSDateUtils;
import abs.ra.util.Utils;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SettleDeliveryActivity extends AppCompatActivity {

    /**
     * Set only when a gesture ends with a non-blank stroke, and reset by the Clear button.
     */
    private boolean signatureDrawn;

    private boolean signedByFilled;

    /**
     * Computed once in initViewAndData and later written into the new transaction's double1.
     */
    private double totalValue;

    private EditText signedByEditText;

    private GestureOverlayView gestureView;

    private Button okButton;

    private Button clearButton;

    /**
     * Read once at construction, so it is fixed for the life of this activity.
     */
    private final int numberOfDecimals;

    public SettleDeliveryActivity() {
        numberOfDecimals = RouteAssistantApp.getNoOfPriceDecimals();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_delivery);
        initViewAndData();
    }

    private void initViewAndData() {
        initSignedBy();

        final TextView totalAmountTextView = findViewById(R.id.txtSettleDeliveryAmount);
        final List<TransactionDTO> allOrderDeliveryTransactions = DatabaseHelper.getInstance().getTransactionDBManager().getAllOrderDeliveryTransactions(-1L);
        // Each line contributes double1 times long1. For example, 2.50 × 4 plus 1.25 × 2 gives
        // 12.5.
        final double totalAmount = allOrderDeliveryTransactions.stream().mapToDouble(e -> e.getDouble1() * e.getLong1()).sum();
        // The stored value is rounded to the configured price decimals, but the label below always
        // formats with 2 places.
        totalValue = Utils.round(totalAmount, numberOfDecimals);
        totalAmountTextView.setText(getString(R.string.txtDollarAmount, Utils.formatDouble(totalValue, 2)));

        okButton = findViewById(R.id.btnSettleDeliveryOk);
        clearButton = findViewById(R.id.btnSettleDeliveryClear);
        final Button cancelButton = findViewById(R.id.btnSettleDeliveryCancel);

        okButton.setOnClickListener(e -> actionOk());
        // When the field holds text, clearing it goes through the TextWatcher, which calls
        // setButtonsState. With signatureDrawn now false, both buttons end up disabled.
        clearButton.setOnClickListener(e -> {
            signatureDrawn = false;
            signedByFilled = false;
            gestureView.clear(false);
            signedByEditText.getText().clear();
            signedByEditText.setEnabled(false);
        });
        cancelButton.setOnClickListener(e -> finish());

        // The listener is attached last, so the buttons and the text field it touches already
        // exist.
        initGestureView();
    }

    private void actionOk() {
        // The transaction is saved before navigating, so the next screen can already see it.
        createDeliveryNowSignature();

        final Intent intent;
        if (RouteAssistantApp.isOffCycleMode()) {
            intent = new Intent(this, OffCycleCustomerActionActivity.class);
        } else {
            intent = new Intent(this, StopActionsActivity.class);
        }
        // If the target activity is already in the task, this finishes everything above it,
        // including this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void createDeliveryNowSignature() {
        final RouteDTO route = DatabaseHelper.getInstance().getRouteDbMgr().queryForId(RouteAssistantApp.getCurrentRouteID());
        // The stop is looked up in both modes but only attached outside off-cycle mode.
        final StopDTO stop = DatabaseHelper.getInstance().getStopDbMgr().queryForId(RouteAssistantApp.getCurrentStopID());

        final TransactionDTO transaction = new TransactionDTO();
        transaction.setRouteID(route.getOriginalRouteID());
        transaction.setRouteDto(route);
        transaction.setCreationTimestamp(ABSDateUtils.getLocalDateTimeLong());

        // In off-cycle mode the transaction carries no stop, only the route and customer.
        if (!RouteAssistantApp.isOffCycleMode()) {
            transaction.setStopDto(stop);
            transaction.setStopID(stop.getOriginalID());
        }
        transaction.setCustomerID(RouteAssistantApp.getCurrentCustomerID());
        transaction.setType(362);
        transaction.setStatus(0);
        transaction.setMobileDeviceData(RouteAssistantApp.getCurrentRoute().getMobileDeviceData());
        transaction.setSystemUserID(RouteAssistantApp.getCurrentSystemUserID());
        transaction.setString3(signedByEditText.getText().toString());
        // Stores the rounded total shown on screen, not the unrounded sum.
        transaction.setDouble1(totalValue);

        setTransactionSignature(transaction);

        DatabaseHelper.getInstance().getTransactionDBManager().create(transaction);
    }

    private void setTransactionSignature(final TransactionDTO transaction) {
        // Dropping the old cache before re-enabling it makes getDrawingCache render the current
        // strokes.
        gestureView.destroyDrawingCache();
        gestureView.setDrawingCacheEnabled(true);

        // The signature pad is stored as a scaled-down PNG, or null when nothing was rendered
        final byte[] imgSignature;
        if (gestureView.getDrawingCache() != null) {
            // The bitmap is forced to 235×71 regardless of the pad's aspect ratio, without
            // filtering.
            final Bitmap bm = Bitmap.createScaledBitmap(gestureView.getDrawingCache(), 235, 71, false);
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 0, stream);
            imgSignature = stream.toByteArray();
        } else {
            imgSignature = null;
        }

        transaction.setImageSignature(imgSignature);
    }

    private void initGestureView() {
        gestureView = findViewById(R.id.signaturePadSettleDelivery);
        gestureView.addOnGestureListener(new CustomGestureViewListener());
    }

    private void initSignedBy() {
        signedByEditText = findViewById(R.id.editSettleDeliverySignedBy);
        signedByEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as filled, including whitespace.
                signedByFilled = !s.toString().isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonsState();
            }
        });
    }

    /**
     * Clear depends only on a drawn signature. Ok also needs a signer name.
     */
    private void setButtonsState() {
        clearButton.setEnabled(signatureDrawn);
        okButton.setEnabled(signatureDrawn && signedByFilled);
    }

    private class CustomGestureViewListener implements GestureOverlayView.OnGestureListener {

        @Override
        public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
            // Stops a scrolling parent from taking over touch events while a stroke is drawn.
            gestureView.getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onGesture(GestureOverlayView overlay, MotionEvent event) {
        }

        @Override
        public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
            // Gives touch handling back to the parent, then marks the signature only when some
            // stroke has length.
            gestureView.getParent().requestDisallowInterceptTouchEvent(false);
            if (!isSignatureBlank()) {
                signatureDrawn = true;
                signedByEditText.setEnabled(true);
                setButtonsState();
            }
        }

        @Override
        public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        }

        /**
         * Treats a missing gesture, a missing or empty stroke list, or strokes that all have zero
         * length as blank. Tap-like strokes therefore do not enable the name field.
         */
        private boolean isSignatureBlank() {
            if (gestureView.getGesture() != null && gestureView.getGesture().getStrokes() != null) {
                ArrayList<GestureStroke> strokes = gestureView.getGesture().getStrokes();
                if (!strokes.isEmpty()) {
                    for (GestureStroke gs : strokes) {
                        if (gs.length > 0) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }
}
