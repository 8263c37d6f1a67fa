/*
 * Lets the user raise the shared 'coins' balance by watching interstitial ads. The button shows an
 * ad once one has loaded. Closing the ad adds 50 to the stored count, refreshes the label and
 * loads the next ad. A balance that was never written counts as 30.
 */
package lannemex.datawhatstracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Pays the user 50 coins for each interstitial ad watched.
public class EarnCoinActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    TextView tv_coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_coin);
        // Must run before any read, since SharedPref's preferences stay unset until init.
        SharedPref.init(this);
        tv_coins = findViewById(R.id.coins);
        tv_coins.setText("" + SharedPref.read("coins", 30));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Adds to the stored value, not to the label, so a balance that was never written
                // gives 30 + 50 = 80.
                int coins = SharedPref.read("coins", 30) + 50;
                SharedPref.write("coins", coins);
                tv_coins.setText("" + coins);
                // Reloads so that a later click finds an ad ready again.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        findViewById(R.id.watch_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // A click before the ad has loaded only logs, and no coins change.
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }
}
