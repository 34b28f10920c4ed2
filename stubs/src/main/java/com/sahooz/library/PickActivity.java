/*
 * Stand-in for CountryPicker (com.sahooz.library, not served here): lists countries with their
 * dialling codes; a tap returns RESULT_OK with the chosen Country as JSON in the "country" extra.
 */
package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PickActivity extends Activity {
    /**
     * Only this fixed list of countries is offered, unlike the library's picker, which lists all
     * countries.
     */
    private static final Country[] COUNTRIES = {
            new Country(86, "中国"), new Country(852, "中国香港"), new Country(853, "中国澳门"),
            new Country(886, "中国台湾"), new Country(1, "美国"), new Country(1, "加拿大"),
            new Country(44, "英国"), new Country(61, "澳大利亚"), new Country(64, "新西兰"),
            new Country(65, "新加坡"), new Country(81, "日本"), new Country(82, "韩国"),
            new Country(49, "德国"), new Country(33, "法国")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i].name + "  +" + COUNTRIES[i].code;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("country", COUNTRIES[position].toJson()));
                finish();
            }
        });
        setContentView(list);
    }
}
