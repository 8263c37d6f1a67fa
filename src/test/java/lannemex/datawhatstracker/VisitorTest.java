/*
 * Drives the visitor list through the whole app. open launches MainActivity with the given
 * WhatsApp names, text reads a freshly bound adapter row, and shown reads the row as it is laid
 * out on screen. prefs opens the file that SharedPref writes, so tests can seed and check the coin
 * balance across hidden rows, the empty case, paid reveals and running short of coins.
 */
package lannemex.datawhatstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    static final List<String> WHATSAPP = Arrays.asList("Alice", "Bob", "Carol");
    MainActivity activity;
    ListView list;

    /**
     * Mode 0 is MODE_PRIVATE; the name must equal the package name that SharedPref.init uses.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lannemex.datawhatstracker", 0);
    }

    void open(String... whatsAppNames) {
        activity = AppStart.open(whatsAppNames);
        list = activity.findViewById(R.id.visitor_contacts);
    }

    TextView text(int row, int id) {
        return list.getAdapter().getView(row, null, list).findViewById(id);
    }

    TextView shown(int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    // Taps a row, then a button of the dialog it opens.
    void tap(int row, int button) {
        shadowOf(list).performItemClick(row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTenWhatsAppPicksWithHiddenDetails() {
        open(WHATSAPP.toArray(new String[0]));
        assertEquals(10, list.getAdapter().getCount());
        for (int row = 0; row < 10; row++) {
            // Rows 3, 7 and 9 show a name and hide the hour, and every other row does the reverse.
            boolean nameShown = row == 3 || row == 7 || row == 9;
            String name = text(row, R.id.visitor_name).getText().toString();
            String hour = text(row, R.id.visit_hour).getText().toString();
            assertTrue(row + ": " + name, nameShown ? WHATSAPP.contains(name) : name.equals("Hidden"));
            assertTrue(row + ": " + hour, nameShown ? hour.equals("Hidden") : hour.matches("\\d\nhours ago"));
        }
    }

    @Test
    public void noWhatsAppContactGivesToastAndEmptyList() {
        // With no names, the fragment still yields an empty list, plus a toast.
        open();
        assertEquals("Sorry We Can't find any WhatsApp Contact on Your Phone", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void agreeRevealsOnceForHundredCoinsAndDisagreeChangesNothing() {
        // 230 covers two paid reveals: 230 − 100 = 130, then 130 − 100 = 30.
        prefs().edit().putInt("coins", 230).commit();
        open(WHATSAPP.toArray(new String[0]));

        tap(1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Hidden", shown(1, R.id.visitor_name).getText().toString());
        assertEquals(230, prefs().getInt("coins", 0));

        tap(0, DialogInterface.BUTTON_POSITIVE);
        TextView name = shown(0, R.id.visitor_name);
        assertTrue(WHATSAPP.contains(name.getText().toString()));
        assertEquals(Color.BLACK, name.getCurrentTextColor());
        assertEquals(130, prefs().getInt("coins", 0));

        // Row 3 already shows its name, so paying there reveals its hour.
        tap(3, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(3, R.id.visit_hour).getText().toString().matches("\\d\nhours ago"));
        assertEquals(30, prefs().getInt("coins", 0));

        // With 200 coins a repeat reveal would be affordable, so an unchanged dialog count shows
        // that a revealed row opens no dialog.
        prefs().edit().putInt("coins", 200).commit();
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(list).performItemClick(0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tooFewCoinsOpensEarnCoinsAndShowsTheAd() throws Exception {
        open(WHATSAPP.toArray(new String[0]));
        // The ad is a private field, reached by reflection on the first fragment in the manager.
        Field field = Visitor.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(activity.getSupportFragmentManager().getFragments().get(0));
        assertTrue(ad.isLoaded());
        // This show closes the ad at once, and the fragment's close handling reloads it.
        ad.show();
        assertTrue("the next ad loads once one closes", ad.isLoaded());

        final boolean[] shown = {false};
        // Replacing the listener records a show, and it also drops the fragment's own close
        // handling for the rest of the test.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0] = true;
            }
        });
        // No balance was seeded, so the fragment finds fewer than the 100 coins a reveal costs.
        shadowOf(list).performItemClick(0);
        assertEquals("You Don't have 100 Coins, Please Earn Some Coins and Try Again.", ShadowToast.getTextOfLatestToast());
        assertEquals(EarnCoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown[0]);
        assertEquals("Hidden", shown(0, R.id.visitor_name).getText().toString());
    }
}
