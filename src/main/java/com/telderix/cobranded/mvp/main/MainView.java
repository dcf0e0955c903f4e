/*
 * View told about the current cart after each successful fetch.
 */
package com.telderix.cobranded.mvp.main;

import com.telderix.cobranded.base.mvp.BaseView;
import com.telderix.cobranded.model.cart.ActiveCart;

public interface MainView extends BaseView {
    void onCartUpdated(ActiveCart cartDetails);
}
