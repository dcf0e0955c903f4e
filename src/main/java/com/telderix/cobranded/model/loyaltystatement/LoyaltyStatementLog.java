/*
 * One statement entry; it is Serializable so a list of them fits in fragment arguments.
 */
package com.telderix.cobranded.model.loyaltystatement;

import java.io.Serializable;

public class LoyaltyStatementLog implements Serializable {
    public String mType;
    public int mPoints;
    public String mDescription;
    public String mDate;
}
