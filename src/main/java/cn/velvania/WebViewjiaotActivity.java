/*
 * Adds nothing to WebViewActivity; only the class it is started as differs.
 */
package cn.velvania;

public class WebViewjiaotActivity extends WebViewActivity {
}
