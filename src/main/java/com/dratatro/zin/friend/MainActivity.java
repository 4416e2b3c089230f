/*
 * Phone-number entry screen and contacts-permission gate. A plain launch with a number already
 * saved under phonenumber forwards straight to GenerateNumber_Activity; a launch with editnumber
 * true stays to allow editing. Otherwise views are wired up and a dialog is shown unless both
 * contacts permissions are held. The dialog's Ok requests permissions with code 1. A denial shows
 * a second dialog whose Ok requests again, so the user is asked until the first permission is
 * granted.
 */
package com.dratatro.zin.friend;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.rilixtech.CountryCodePicker;

public class MainActivity extends AppCompatActivity {
    EditText phoneNumberField;
    /**
     * Package-private so CheckNumberClickListener, in the same package, can read the picker.
     */
    CountryCodePicker countryCodePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getBooleanExtra yields false when the extra is absent, so an ordinary launch takes the
        // saved-number redirect below.
        boolean editNumber = getIntent().getBooleanExtra("editnumber", false);

        if (!editNumber) {
            SharedPreferences sharedPreferences = getSharedPreferences("PHONE_NUMBER",
                    MODE_PRIVATE);
            String restoredText = sharedPreferences.getString("phonenumber", null);
            if (restoredText != null) {
                Intent myIntent = new Intent(this, GenerateNumber_Activity.class);
                startActivity(myIntent);
                finish();
                // finish() does not end onCreate. Without this return, the views would still be
                // inflated and the permission dialog shown on a finishing activity.
                return;
            }
        }

        // Must follow setContentView, since initViews looks up views in the inflated layout.
        initViews();

        PackageManager pkgManager = getPackageManager();

        int hasREAD_CONTACTSPermission = pkgManager.checkPermission(Manifest.permission.READ_CONTACTS, getPackageName());
        int hasWRITE_CONTACTSPermission = pkgManager.checkPermission(Manifest.permission.WRITE_CONTACTS, getPackageName());

        // The dialog appears unless both permissions are granted; e.g. READ granted but WRITE
        // denied still shows it.
        if (!(hasREAD_CONTACTSPermission == PackageManager.PERMISSION_GRANTED && hasWRITE_CONTACTSPermission == PackageManager.PERMISSION_GRANTED)) {

            AlertDialog.Builder builder;
            // The custom dialog theme is applied only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                builder = new AlertDialog.Builder(this, R.style.permissionalertdialouge);
            else
                builder = new AlertDialog.Builder(this);


            // The Ok label goes through Html.fromHtml so the font markup sets its color; pressing
            // it runs ContactsPermissionDialogListener.
            builder.b("Permission").
                    a("Access Contacts permission is needed to find and store new friends contacts on you phone.\nPlease allow this permission")
                    .b(Html.fromHtml("<font color='#000000'>Ok</font>"), new ContactsPermissionDialogListener(this))
                    .a(false);

            AlertDialog alert = builder.a();
            // white dialog background
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alert.show(); // don't forget to show dialog
        }
    }

    /**
     * Requests WRITE_CONTACTS then READ_CONTACTS under code 1, the only code
     * onRequestPermissionsResult handles; public so the dialog listeners can call it.
     */
    public void requestContactsPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS},
                1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked, which is WRITE_CONTACTS in the order
                // requested. An empty array counts as a denial, and a grant does nothing further.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {

                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        builder = new AlertDialog.Builder(this, R.style.permissionalertdialouge);
                    else
                        builder = new AlertDialog.Builder(this);

                    // Pressing Ok here calls requestContactsPermission again, so each denial leads
                    // to another request.
                    builder.b("Permission Denied").
                            a("You must allow this permission,we need this permission to add contacts to your phone automatically.")
                            .b(Html.fromHtml("<font color='#000000'>Ok</font>"), new DeniedPermissionDialogListener(this))
                            .a(false);

                    AlertDialog alert = builder.a();
                    // white dialog background
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    alert.show(); // don't forget to show dialog
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();

                }

            }
        }

    }

    private void initViews() {
        countryCodePicker = findViewById(R.id.ccp);
        phoneNumberField = findViewById(R.id.phone_number_edt);
        countryCodePicker.a(phoneNumberField); // EditText which is going to register

        TextView btnCheck = findViewById(R.id.check_btn);
        btnCheck.setOnClickListener(new CheckNumberClickListener(this));

        phoneNumberField.addTextChangedListener(new PhoneNumberTextWatcher(this));
    }



    /**
     * Public with a single View parameter, the form an android:onClick layout attribute requires.
     */
    public void oncancelclick(View view) {
        finish();
    }

    public void onHelpclick(View view) {
        startActivity(new Intent(this, HelpActivity.class));

    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW for it.
     */
    public void onprivacypolicyclick(View view) {
        Uri uri = Uri.parse("http://www.google.com");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
