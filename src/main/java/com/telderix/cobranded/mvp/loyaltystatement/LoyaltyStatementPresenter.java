/*
 * Fetches the loyalty statement and passes the whole response to onStatementLoaded, only when a
 * body arrives; failures follow BasePresenter's refresh path.
 */
package com.telderix.cobranded.mvp.loyaltystatement;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.network.ApiClient;

public class LoyaltyStatementPresenter extends BasePresenter<LoyaltyStatementView> {
    public LoyaltyStatementPresenter(ApiClient apiClient, LoyaltyStatementView view) {
        super(apiClient, view);
    }

    public void getLoyaltyStatement() {
        request(apiClient.getService().getLoyaltyStatement(), view::onStatementLoaded);
    }
}
