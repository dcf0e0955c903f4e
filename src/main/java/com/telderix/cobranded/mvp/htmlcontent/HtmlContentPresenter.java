/*
 * Loads the terms-and-conditions or privacy-policy page through the shared request flow and hands
 * the HTML body to the view's showContent. The two calls differ only in endpoint.
 */
package com.telderix.cobranded.mvp.htmlcontent;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.network.ApiClient;

public class HtmlContentPresenter extends BasePresenter<HtmlContentView> {
    public HtmlContentPresenter(ApiClient apiClient, HtmlContentView view) {
        super(apiClient, view);
    }

    public void getTermsAndConditions() {
        request(apiClient.getService().getTermsAndConditions(), result -> view.showContent(result.mContent));
    }

    public void getPrivacyPolicy() {
        request(apiClient.getService().getPrivacyPolicy(), result -> view.showContent(result.mContent));
    }
}
