/*
 * Holds an HTML page body, read from the JSON key content.
 */
package com.telderix.cobranded.model.htmlcontent;

public class HtmlContent {
    public String mContent;
}
