/*
 * Shows three HomeFragment pages in a ViewPager2 and keeps the user on the middle one, so a swipe
 * acts as a step back or forward. When a swipe settles on page 0 or 2, each page is told to go
 * back or forward and the pager jumps back to page 1 without animation. selectedPageIndex is
 * shared by the two callback methods: onPageSelected records it and onPageScrollStateChanged acts
 * on it once scrolling stops.
 */
package com.welvetia.ihabit.ui.main.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.welvetia.ihabit.databinding.FragmentHomePagerBinding;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;

public class HomePagerFragment extends Fragment {
    private FragmentHomePagerBinding binding;
    private final int pageMiddle = 1;
    /**
     * Last position reported by onPageSelected; it is read once scrolling goes idle to decide the
     * direction.
     */
    private int selectedPageIndex = pageMiddle;

    public HomePagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewPager();
    }

    private void setUpViewPager() {
        HomeFragment[] fragments = new HomeFragment[]{
                HomeFragment.newInstance(0),
                HomeFragment.newInstance(1),
                HomeFragment.newInstance(2)
        };
        // A pager rebuilt from saved state restores its pages itself, under the tags "f0" to "f2",
        // and never asks the adapter for them, so the array takes the restored pages instead.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) {
                fragments[i] = (HomeFragment) restored;
            }
        }
        HomePagerStateAdapter homePagerStateAdapter = new HomePagerStateAdapter(this, fragments);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Example: swiping right from the middle selects page 0, which is below 1, so
                    // each page gets onClickPreviousIcon with its own index. Selecting page 2
                    // sends onClickNextIcon instead, and settling back on 1 calls neither.
                    if (selectedPageIndex < pageMiddle) {
                        fragments[0].onClickPreviousIcon(0);
                        fragments[1].onClickPreviousIcon(1);
                        fragments[2].onClickPreviousIcon(2);
                    } else if (selectedPageIndex > pageMiddle) {
                        fragments[0].onClickNextIcon(0);
                        fragments[1].onClickNextIcon(1);
                        fragments[2].onClickNextIcon(2);
                    }

                    // Jumping back to the middle without animation keeps a page on each side for
                    // the next swipe.
                    binding.viewPager.setCurrentItem(pageMiddle, false);
                }
            }
        });
        binding.viewPager.setAdapter(homePagerStateAdapter);
        // A limit of 20 exceeds the three pages, so both neighbours of the middle page stay
        // created.
        binding.viewPager.setOffscreenPageLimit(20);
        binding.viewPager.setCurrentItem(pageMiddle, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view tree is gone after this point while the fragment may live on, so the binding is
        // dropped.
        binding = null;
    }

}
