/*
 * View notified with the full loyalty statement once a response body arrives.
 */
package com.telderix.cobranded.mvp.loyaltystatement;

import com.telderix.cobranded.base.mvp.BaseView;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;

public interface LoyaltyStatementView extends BaseView {
    void onStatementLoaded(LoyaltyStatementResponse statementResponse);
}
