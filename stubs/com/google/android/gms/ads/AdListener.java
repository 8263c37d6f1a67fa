// Stand-in for the Google Mobile Ads SDK, which is not served here: the ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
