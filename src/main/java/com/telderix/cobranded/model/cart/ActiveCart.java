/*
 * Active cart reply; through ApiClient's naming strategy, mActiveCartData reads the JSON key
 * active_cart_data.
 */
package com.telderix.cobranded.model.cart;

import java.util.List;

public class ActiveCart {
    public boolean mStatus;
    public ActiveCartData mActiveCartData;

    public static class ActiveCartData {
        public List<Object> mCartItemList;
    }
}
