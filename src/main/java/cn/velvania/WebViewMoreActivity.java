/*
 * Inherits WebViewActivity unchanged, so it shows its "url" extra the same way.
 */
package cn.velvania;

public class WebViewMoreActivity extends WebViewActivity {
}
