/*
 * Callbacks a presenter drives: progress, state reset, failure handling and retry.
 */
package com.telderix.cobranded.base.mvp;

public interface BaseView {
    void showProgress();

    void clearState();

    void onRefresh();

    void onRetry();
}
