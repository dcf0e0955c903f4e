/*
 * Lists loyalty statement entries, one text row each, from the list passed in at creation.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementLog;

import java.util.ArrayList;

public class LoyaltyStatementFragment extends Fragment {
    public static LoyaltyStatementFragment newInstance(ArrayList<LoyaltyStatementLog> statementLogs) {
        LoyaltyStatementFragment fragment = new LoyaltyStatementFragment();
        Bundle arguments = new Bundle();
        // Stored as a Serializable so the logs survive fragment recreation; this needs both
        // ArrayList and LoyaltyStatementLog to be Serializable.
        arguments.putSerializable("logs", statementLogs);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> lines = new ArrayList<>();
        // Each row joins points, description and date with two spaces; for example, 50 points with
        // description Yoga gives "50  Yoga  " followed by the date.
        for (LoyaltyStatementLog log : (ArrayList<LoyaltyStatementLog>) getArguments().getSerializable("logs"))
            lines.add(log.mPoints + "  " + log.mDescription + "  " + log.mDate);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
        return listView;
    }
}
