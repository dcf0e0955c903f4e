/*
 * Fetches the active cart and hands it to the view's onCartUpdated through BasePresenter's request
 * flow.
 */
package com.telderix.cobranded.mvp.main;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.network.ApiClient;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(ApiClient apiClient, MainView view) {
        super(apiClient, view);
    }

    public void getActiveCart() {
        request(apiClient.getService().getActiveCart(), view::onCartUpdated);
    }
}
