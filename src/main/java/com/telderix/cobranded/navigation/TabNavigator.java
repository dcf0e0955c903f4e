/*
 * Keeps one back stack of fragments per tab inside a single container. It hides and shows
 * fragments instead of replacing them, so each tab keeps its state. Configure it with
 * rootFragments, then tabSelectedListener and tabChangeListener, and call switchTab before any
 * push or pop. The current tab starts at -1, and every other method indexes the stacks by it.
 * Empty stacks are filled from tabSelectedListener the first time they are read.
 */
package com.telderix.cobranded.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabNavigator {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<ArrayDeque<Fragment>> stacks = new ArrayList<>();
    private TabChangeListener tabChangeListener;
    private TabSelectedListener tabSelectedListener;
    private int currentTab = -1;

    private TabNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static TabNavigator newBuilder(Bundle savedState, FragmentManager fragmentManager, int containerId) {
        return new TabNavigator(fragmentManager, containerId);
    }

    public TabNavigator tabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
        return this;
    }

    public TabNavigator rootFragments(List<Fragment> rootFragments) {
        for (Fragment fragment : rootFragments)
            stacks.add(new ArrayDeque<>(Collections.singleton(fragment)));
        return this;
    }

    public TabNavigator tabSelectedListener(TabSelectedListener tabSelectedListener, int tabCount) {
        this.tabSelectedListener = tabSelectedListener;
        // Order matters. With two root fragments and a count of four, tabs 0 and 1 start with
        // their roots and tabs 2 and 3 start empty. Calling this before rootFragments would put
        // the roots after the padding instead.
        while (stacks.size() < tabCount)
            stacks.add(new ArrayDeque<>());
        return this;
    }

    public TabNavigator build() {
        return this;
    }

    public void switchTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab >= 0)
            transaction.hide(getCurrentFragment());
        currentTab = index;
        Fragment fragment = getCurrentFragment();
        if (fragment.isAdded())
            transaction.show(fragment);
        else
            transaction.add(containerId, fragment);
        // commitNow applies the change at once, so the listener sees the new state.
        transaction.commitNow();
        tabChangeListener.onFragmentPageChanged(fragment, index);
    }

    public void pushFragment(Fragment fragment) {
        fragmentManager.beginTransaction().hide(getCurrentFragment()).add(containerId, fragment).commitNow();
        stacks.get(currentTab).push(fragment);
        tabChangeListener.onFragmentAction(fragment, TabPageCallback.PUSH);
    }

    public void popFragment() {
        Fragment popped = stacks.get(currentTab).pop();
        // Popping a root leaves the stack empty, so getCurrentFragment then asks
        // tabSelectedListener for a new fragment.
        fragmentManager.beginTransaction().remove(popped).show(getCurrentFragment()).commitNow();
        tabChangeListener.onFragmentAction(getCurrentFragment(), TabPageCallback.POP);
    }

    public boolean isRootFragment() {
        return stacks.get(currentTab).size() == 1;
    }

    public Fragment getCurrentFragment() {
        ArrayDeque<Fragment> stack = stacks.get(currentTab);
        if (stack.isEmpty())
            stack.push(tabSelectedListener.getTabFragment(currentTab));
        return stack.peek();
    }

    public enum TabPageCallback {
        PUSH, POP
    }

    public interface TabSelectedListener {
        Fragment getTabFragment(int position);
    }

    public interface TabChangeListener {
        void onFragmentPageChanged(Fragment fragment, int position);

        void onFragmentAction(Fragment currentFragment, TabPageCallback callback);
    }
}
