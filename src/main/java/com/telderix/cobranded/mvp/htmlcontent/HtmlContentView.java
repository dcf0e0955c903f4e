/*
 * View that receives loaded HTML text, besides the base callbacks.
 */
package com.telderix.cobranded.mvp.htmlcontent;

import com.telderix.cobranded.base.mvp.BaseView;

public interface HtmlContentView extends BaseView {
    void showContent(String contentData);
}
