/*
 * Shows the months array as a vertical list in a RecyclerView through MyAdapter, and handles one
 * badge menu item by showing a toast and lowering badgeCount. It also implements the chart
 * value-selection listener with empty methods, and has a callback that reads jid and password from
 * the model map.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.adapter.MyAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;

import de.devland.esperandro.Esperandro;

public class MyActivity extends BaseActivity<SingleControl> implements
        OnChartValueSelectedListener {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;


    protected String[] months = new String[] { "Jan", "Feb", "Mar", "Apr",
            "May", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dec" };
    int badgeCount = 2;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);// 获取对象
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager lays items out as a vertical list by default.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyAdapter(months);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is shown but gets no items
        // here.
        return true;
    }

    public void onRefresh() {
        Log.i("refresh", "refresh");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each tap lowers badgeCount by one from its start value of 2; nothing here keeps it from
        // going below zero.
        if (item.getItemId() == R.id.item_samplebadge) {
            Toast.makeText(this, "icon", Toast.LENGTH_SHORT).show();
            badgeCount--;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onValueSelected(Entry entry, int i) {

    }

    @Override public void onNothingSelected() {

    }
    public void getActivateAccountCallBack() {
        String jid = (String) modelMap.get(new ModelMap.GString("jid"));
        String password = (String) modelMap.get(new ModelMap.GString("password"));
        AccountSharePreference preference = Esperandro
                .getPreferences(AccountSharePreference.class, this);
    }
}
