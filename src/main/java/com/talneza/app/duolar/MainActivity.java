/*
 * Launcher screen that fills a list from the string-array resource screens and, on a tap, starts
 * the activity at the same index in SCREENS. The row text and the target class are linked only by
 * position, so the array resource and SCREENS must keep the same order and length.
 */
package com.talneza.app.duolar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: lists the 14 screens in order; tapping row i opens the i-th one.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i must be the screen named by entry i of R.array.screens; a resource with more than 14
     * entries would throw ArrayIndexOutOfBoundsException when a row past index 13 is tapped.
     */
    private static final Class<?>[] SCREENS = {
            Odob1Activity.class, Odob2Activity.class, Odob3Activity.class, Odob4Activity.class,
            Odob5Activity.class, Odob6Activity.class, Odob7Activity.class, Odob8Activity.class,
            Odob9Activity.class, Odob10Activity.class, Odob11Activity.class, Odob12Activity.class,
            Odob13Activity.class, PanohDuaActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView listview = findViewById(R.id.list);
        listview.setAdapter(ArrayAdapter.createFromResource(this, R.array.screens, android.R.layout.simple_list_item_1));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(MainActivity.this, SCREENS[i]));
            }
        });
    }
}
