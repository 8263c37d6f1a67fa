/*
 * Covers a launch without the contacts permission. MainActivity requests READ_CONTACTS and shows
 * nothing. Once the grant is delivered by hand, the list appears with ten rows built from just two
 * contacts.
 */
package lannemex.datawhatstracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void asksForContactsThenShowsTheVisitors() {
        AppStart.setUpPhone("Alice", "Bob");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // No fragment is added before the permission result arrives.
        assertNull(activity.findViewById(R.id.visitor_contacts));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // Robolectric only records the request, so the test grants the permission and calls the
        // callback itself.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the fragment commit posted by showVisitors, so the list can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.visitor_contacts);
        assertEquals(10, list.getAdapter().getCount());
    }
}
