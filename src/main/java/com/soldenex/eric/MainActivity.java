/*
 * Sets up the launch screen: inflates activity_main and fills its ViewPager with one page, a
 * genel1 fragment titled with the app name.
 */
package com.soldenex.eric;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.soldenex.eric.fragments.genel1;

/**
 * Launcher. Shows genel1 as the page of a ViewPager; FragmentPagerItems sets the position argument
 * that genel1 reads.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The support fragment manager creates and restores the page fragment, so nothing here
        // constructs genel1 directly.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this).add(R.string.app_name, genel1.class).create());
        // findViewById only finds the pager after setContentView has inflated the layout; called
        // earlier it would return null.
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
    }
}
