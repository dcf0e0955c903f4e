/*
 * Shows a page of HTML text whose kind is chosen by the "toolbar_title" intent extra. onCreate
 * reads that title and puts it on the toolbar before building the presenter, because the request
 * the presenter makes is picked by comparing that same title. The presenter hands the fetched text
 * back through showContent, which swaps a HtmlContentFragment into the layout. onRetry rebuilds
 * the presenter and repeats the request.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.fragment.HtmlContentFragment;
import com.telderix.cobranded.mvp.htmlcontent.HtmlContentPresenter;
import com.telderix.cobranded.mvp.htmlcontent.HtmlContentView;
import com.telderix.cobranded.network.ApiClient;
import com.telderix.cobranded.superhuman.R;

public class HtmlContentActivity extends BaseActivity implements HtmlContentView {
    private String title;
    /**
     * Recreated on each initPresenter call, so getPresenter returns the most recent one.
     */
    private HtmlContentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_content);
        setStatusBarDrawable(R.drawable.status_bar_drawable);
        showBackButton(true);

        // Must run before initPresenter, which reads title to choose the request.
        readTitle();
        initPresenter();
    }

    private void showFragment(String htmlContent) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a second delivery swaps out the earlier fragment instead of
        // stacking a new one on top.
        fragmentTransaction.replace(R.id.html_content_rl, HtmlContentFragment.newInstance(htmlContent));
        fragmentTransaction.commit();
    }

    private void initPresenter() {
        // A title other than the two matched below builds a presenter but starts no request.
        presenter = new HtmlContentPresenter(new ApiClient(this), this);
        // the toolbar title decides which content is loaded
        if ("Terms and Conditions".equals(title))
            presenter.getTermsAndConditions();
        else if ("Privacy Policy".equals(title))
            presenter.getPrivacyPolicy();
    }

    private void readTitle() {
        title = getIntent().getStringExtra("toolbar_title");
        setToolbarTitle(title);
    }

    @Override
    public void showContent(String contentData) {
        // Null or empty text leaves the container as it is, so no blank fragment is shown.
        if (!TextUtils.isEmpty(contentData))
            showFragment(contentData);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onRetry() {
        initPresenter();
    }

    @Override
    public void showProgress() {
        super.showLoader(R.drawable.progress_icon);
    }

    @Override
    public void clearState() {
        super.clearState();
    }
}
