/*
 * Ok handler of MainActivity's first permission dialog: it requests the contacts permissions, then
 * dismisses the dialog.
 */
package com.dratatro.zin.friend;

import android.content.DialogInterface;

class ContactsPermissionDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ContactsPermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestContactsPermission();
        dialog.dismiss();
    }
}
