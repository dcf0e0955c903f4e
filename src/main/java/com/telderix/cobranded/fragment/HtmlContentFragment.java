/*
 * Shows an HTML string as styled text in a plain text view.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HtmlContentFragment extends Fragment {
    public static HtmlContentFragment newInstance(String html) {
        HtmlContentFragment fragment = new HtmlContentFragment();
        Bundle arguments = new Bundle();
        // Keeping the HTML in the arguments bundle lets it survive when the system recreates the
        // fragment without calling newInstance.
        arguments.putString("html", html);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        // Legacy mode puts blank lines between block elements such as paragraphs.
        textView.setText(HtmlCompat.fromHtml(getArguments().getString("html"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        return textView;
    }
}
