/*
 * Activity that only sets activity_demo_layout as its content on creation and holds no state.
 */
package com.peldavel.suyash.shehnaiyafinal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldavel.R;

public class Demo_layout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_layout);
    }
}
