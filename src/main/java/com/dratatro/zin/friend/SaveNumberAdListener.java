/*
 * Ad callback that calls SaveNumberActivity.showInterstitial when its overridden d() fires.
 */
package com.dratatro.zin.friend;

import com.google.android.gms.ads.AdListener;

class SaveNumberAdListener extends AdListener {
    final SaveNumberActivity activity;

    SaveNumberAdListener(SaveNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.showInterstitial();
    }

}
