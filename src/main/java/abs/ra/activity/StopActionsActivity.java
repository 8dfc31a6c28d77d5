package abs.ra.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The stop's actions, whose content is not in this part. */
public class StopActionsActivity extends AppCompatActivity {
}
