/*
 * Click handler in GreenActivity that opens MainActivity. GreenActivity is not finished, so it
 * stays beneath MainActivity on the back stack.
 */
package com.dratatro.zin.friend;

import android.content.Intent;
import android.view.View;

class GreenActivityClickListener implements View.OnClickListener {
    final GreenActivity activity;

    GreenActivityClickListener(GreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
    }
}
