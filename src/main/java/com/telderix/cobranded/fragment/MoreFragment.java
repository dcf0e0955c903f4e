/*
 * List of extra pages read from the more_pages string array; tapping one opens
 * HtmlContentActivity.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telderix.cobranded.activities.HtmlContentActivity;
import com.telderix.cobranded.superhuman.R;

public class MoreFragment extends ListFragment {
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super, so the ListFragment's list view already exists.
        setListAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.more_pages, android.R.layout.simple_list_item_1));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), HtmlContentActivity.class);
        // The text of the tapped item is passed on as the toolbar_title extra.
        intent.putExtra("toolbar_title", listView.getItemAtPosition(position).toString());
        startActivity(intent);
    }
}
