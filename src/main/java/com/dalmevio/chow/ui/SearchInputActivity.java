/*
 * Lets the user search for communities in one city from an action-bar SearchView and lists the
 * matches below it. onCreate reads the city and wires up the list. onCreateOptionsMenu expands the
 * search item at once and sends each non-blank query to the FilterControl.
 * getAutoCompleteCommunityFinish shows the list stored in modelMap under "listCommunity", and
 * blank input clears the list instead. Scrolling the list hides the soft keyboard, and collapsing
 * the search item closes the screen when no matches are listed.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.ui.adapter.SearchHotAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.util.KeyBoardUtil;

import java.util.List;

public class SearchInputActivity extends BaseActivity<FilterControl> implements AbsListView.OnScrollListener {

    @InjectView(R.id.lv_search_hot)
    ListView hotListView;

    @InjectView(R.id.tv_result)
    TextView resultText;

    protected SearchView searchView;

    protected Menu menu;

    /**
     * Assigned in controlSearchView, so it stays null until onCreateOptionsMenu has run; the
     * list's click handler collapses it.
     */
    protected SupportMenuItem searchMenuItem;

    private SearchHotAdapter hotAdapter;

    /**
     * Read from the "mCurrentCity" extra in onCreate; each non-blank query sends its id, so the
     * extra must be present before typing starts.
     */
    private City city;

    /**
     * Creates the adapter that the collapse listener and both result methods depend on. A tapped
     * row collapses the search item, and the row's Community is read back from the adapter.
     */
    private void initBlackListManager() {
        hotAdapter = new SearchHotAdapter(this);
        hotListView.setAdapter(hotAdapter);
        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchMenuItem.collapseActionView();
                Community community = (Community) parent.getAdapter().getItem(position);
            }
        });
        hotListView.setOnScrollListener(this);
    }


    public void controlSearchView(Menu menu) {
        this.menu = menu;
        searchMenuItem = (SupportMenuItem) this.menu.findItem(R.id.action_search);
        // Expanding right away opens the search field as soon as the screen shows.
        searchMenuItem.expandActionView();
        searchMenuItem.setSupportOnActionExpandListener(new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing with no matches listed ends the activity; with matches, the item just
                // collapses and the list stays. Returning true allows the collapse.
                if (hotAdapter.getCount() <= 0) {
                    finish();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.action_search_community));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty: "  " clears the list rather than querying,
                // while "ab " is sent to the control untrimmed.
                if (newText.trim().length() > 0) {
                    control.getAutoCompleteCommunity(city.getId(), newText);
                } else {
                    getAutoCompleteCommunityEmpty();
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyBoardUtil.hideKeyboard(SearchInputActivity.this);
                // Returning false leaves the SearchView to run its default submit handling after
                // the keyboard is hidden.
                return false;
            }
        });

        AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // The lookup can return null, so the text color is applied only when the field is found.
        if (textView != null) {
            textView.setTextColor(getResources().getColor(com.galmerel.baseui.R.color.font_black_2));
        }
    }

    public void getAutoCompleteCommunityEmpty() {
        // Shows resultText and empties the list; notifyDataSetChanged makes the ListView redraw.
        resultText.setVisibility(View.VISIBLE);
        hotAdapter.clearAll();
        hotAdapter.notifyDataSetChanged();
    }

    public void getAutoCompleteCommunityFinish() {
        List communityList = modelMap.getList("listCommunity");
        // INVISIBLE keeps resultText's space in the layout. Clearing before adding replaces the
        // previous matches instead of appending to them.
        resultText.setVisibility(View.INVISIBLE);
        hotAdapter.clearAll();
        hotAdapter.addALL(communityList);
        hotAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house_hot);
        initActionBar(true, "");
        // Must run before initBlackListManager, which uses the injected hotListView.
        ButterKnife.inject(this);
        city = (City) getIntent().getSerializableExtra("mCurrentCity");
        initBlackListManager();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_sort, menu);
        controlSearchView(menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change of scroll state, including the start of a drag, hides the keyboard.
        KeyBoardUtil.hideKeyboard(this);
    }


    /**
     * Left empty; only the scroll-state callback is used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
