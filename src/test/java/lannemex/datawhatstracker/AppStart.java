/*
 * Provides the phone fixture that the other tests reuse. setUpPhone registers a contacts provider
 * and fills it through addContacts, and open also grants READ_CONTACTS before building
 * MainActivity. start then reads each adapter row and prints its name and hour.
 */
package lannemex.datawhatstracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import contacts.RawContactsProvider;

// The start here: opens the app as a person would, on a phone whose contacts store (the stand-in)
// holds a few WhatsApp contacts and one of another account, and prints the visitors screen.
// Run: mvn test -Dtest=AppStart
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Makes one insert per name, so repeated names become separate rows.
     */
    static void addContacts(String accountType, String... names) {
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put(RawContacts.ACCOUNT_TYPE, accountType);
            values.put(RawContacts.DISPLAY_NAME_PRIMARY, name);
            RuntimeEnvironment.getApplication().getContentResolver().insert(RawContacts.CONTENT_URI, values);
        }
    }

    // The phone's contacts: these WhatsApp names and one contact of another account.
    static void setUpPhone(String... whatsAppNames) {
        // Registered first, so that the inserts below reach a provider for the contacts authority.
        Robolectric.setupContentProvider(RawContactsProvider.class, ContactsContract.AUTHORITY);
        addContacts("com.whatsapp", whatsAppNames);
        // Contact's account-type filter must leave this row out, and the name checks in
        // VisitorTest rely on that.
        addContacts("com.google", "Gina Mail");
    }

    static MainActivity open(String... whatsAppNames) {
        setUpPhone(whatsAppNames);
        // Granted before setup, so onCreate adds the visitor list instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void start() {
        MainActivity activity = open("Alice", "Bob", "Carol");
        ListView list = activity.findViewById(R.id.visitor_contacts);
        System.out.println(activity.getTitle() + ": " + list.getAdapter().getCount() + " visitors");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view from the adapter shows the bound text, whatever the ListView has
            // laid out.
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.visitor_name);
            TextView hour = row.findViewById(R.id.visit_hour);
            // An hour text holds a line break before 'hours ago', so it is joined here to print
            // one line per row.
            System.out.println(i + ": " + name.getText() + " | " + hour.getText().toString().replace('\n', ' '));
        }
    }
}
