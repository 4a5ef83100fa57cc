/*
 * Shows a screen built only from the activity_odob8 layout, with no further setup.
 */
package com.talneza.app.duolar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Odob8Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odob8);
    }
}
