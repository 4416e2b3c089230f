/*
 * Ok handler of the dialog shown after a denial: it requests the contacts permissions again, then
 * dismisses the dialog.
 */
package com.dratatro.zin.friend;

import android.content.DialogInterface;

class DeniedPermissionDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DeniedPermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestContactsPermission();
        dialog.dismiss();
    }
}
