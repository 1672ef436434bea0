/*
 * Shows the birthday screen by inflating its layout when the activity is created, and holds no
 * other behaviour or state.
 */
package com.DrateVia.Birthday;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldavel.R;

public class BirthdayAcitivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_acitivity);
    }
}
