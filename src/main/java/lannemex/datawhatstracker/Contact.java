/*
 * Returns the display names of raw contacts whose account type is the WhatsApp one, read through
 * the content resolver in the provider's order.
 */
package lannemex.datawhatstracker;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;

public class Contact {

    // Names of the phone's raw contacts that belong to a WhatsApp account.
    public static ArrayList<String> getContacts(Context context) {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(RawContacts.CONTENT_URI,
                new String[]{RawContacts.DISPLAY_NAME_PRIMARY},
                RawContacts.ACCOUNT_TYPE + " = ?", new String[]{"com.whatsapp"}, null);
        // A null cursor gives an empty list; duplicate and null names are passed through
        // unchanged.
        if (cursor != null) {
            while (cursor.moveToNext())
                names.add(cursor.getString(0));
            cursor.close();
        }
        return names;
    }
}
