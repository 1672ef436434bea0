/*
 * Activity that only sets activity_card_slider2 as its content and has no further logic of its
 * own.
 */
package com.Lantafen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldavel.R;

public class CardSliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_slider2);

    }
}
