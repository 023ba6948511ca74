package zenletra;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity that hosts the clean screen's fragment.
 */
public class HostActivity extends FragmentActivity {
}
