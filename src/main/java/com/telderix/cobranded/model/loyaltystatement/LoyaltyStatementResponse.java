/*
 * Loyalty statement reply; the dashboard shows mAvailablePoints, JSON key available_points, only
 * when mStatus is true.
 */
package com.telderix.cobranded.model.loyaltystatement;

import java.util.ArrayList;

public class LoyaltyStatementResponse {
    public boolean mStatus;
    public int mAvailablePoints;
    public int mPointsEarned;
    public int mPointsRedeemed;
    public ArrayList<LoyaltyStatementLog> mLogList;
}
