/*
 * Builds the search screen: a toolbar whose title is hidden, and a ViewPager with two pages in a
 * fixed order, titles first and then notes, linked to a TabLayout. A TextWatcher on the search
 * field posts the full current text on every edit. Clearing the field posts an empty string, and
 * there is no delay between keystrokes.
 */
package com.welvetia.ihabit.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.event.FilterTitleNoteEvent;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.overview.adapter.ViewPagerAdapter;
import com.welvetia.ihabit.ui.search.fragment.NoteFragment;
import com.welvetia.ihabit.ui.search.fragment.TitleFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * A search field over two tabs, habit titles and notes. Each change of the text is posted as a
 * FilterTitleNoteEvent, which both tabs filter by.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Must come before getSupportActionBar below; requireNonNull throws if no action bar is
        // set by then.
        setUpToolbar(findViewById(R.id.toolbar));
        // The search field takes the title's place.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // The order of addFragment calls sets the tab order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(TitleFragment.newInstance(), getString(R.string.str_titles));
        adapter.addFragment(NoteFragment.newInstance(), getString(R.string.str_notes));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);

        ((EditText) findViewById(R.id.edittext_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke posts a new event on the main thread, to whichever subscribers
                // are registered at that moment.
                EventBus.getDefault().post(new FilterTitleNoteEvent(s.toString()));
            }
        });
    }

    public static Intent getIntent(Context context) {
        // Intent factory; the screen needs no extras.
        return new Intent(context, SearchActivity.class);
    }
}
