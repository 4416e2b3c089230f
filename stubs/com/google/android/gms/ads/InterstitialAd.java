// Stand-in for the ad network's interstitial: loading succeeds at once; it shows as a dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(adListener::d);
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").show();
    }
}
