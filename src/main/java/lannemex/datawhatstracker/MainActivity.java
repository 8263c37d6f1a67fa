/*
 * Asks for READ_CONTACTS and, once the permission is held, adds the Visitor fragment over the
 * whole content area. This happens at once on a first launch that already has the permission, or
 * otherwise when the grant result arrives.
 */
package lannemex.datawhatstracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment added earlier, so it is added
        // only when there is no saved state.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        else if (savedInstanceState == null)
            showVisitors();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from a cancelled request, leaves the screen without the
        // fragment.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            showVisitors();
    }

    private void showVisitors() {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Visitor()).commit();
    }
}
