/*
 * A WebViewActivity subclass that overrides nothing and loads the page identically.
 */
package cn.velvania;

public class WebViewfenxiangActivity extends WebViewActivity {
}
