package com.roughike.bottombar;

/**
 * Stand-in for the BottomBar library's listener (the library is not served).
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
