package abs.ra.activity.offcyclecustomer;

import androidx.appcompat.app.AppCompatActivity;

/** The off-cycle customer's actions, whose content is not in this part. */
public class OffCycleCustomerActionActivity extends AppCompatActivity {
}
