/*
 * Hands a fixed array of HomeFragment pages to a ViewPager2. The page count is the array length,
 * and createFragment returns the caller's own instance at that index rather than building one, so
 * the owner can call into the pages it holds.
 */
package com.welvetia.ihabit.ui.main.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welvetia.ihabit.ui.main.fragment.HomeFragment;

public class HomePagerStateAdapter extends FragmentStateAdapter {

    private final HomeFragment[] fragments;

    public HomePagerStateAdapter(Fragment fragment, HomeFragment[] fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

}
