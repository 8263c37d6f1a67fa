/*
 * Checks one reward round: a balance that was never written shows 30, and after one click both the
 * label and the stored 'coins' value read 80.
 */
package lannemex.datawhatstracker;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinActivityTest {

    @Test
    public void watchingTheAdPaysFiftyCoins() {
        EarnCoinActivity activity = Robolectric.buildActivity(EarnCoinActivity.class).setup().get();
        TextView coins = activity.findViewById(R.id.coins);
        assertEquals("30", coins.getText().toString());
        // The ad loaded in onCreate closes within show, so the credit lands before performClick
        // returns.
        activity.findViewById(R.id.watch_ad).performClick();
        assertEquals("80", coins.getText().toString());
        assertEquals(80, VisitorTest.prefs().getInt("coins", 0));
    }
}
