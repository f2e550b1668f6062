/*
 * Adds nothing to BaseActivity; it only names a separate screen.
 */
package cn.velvania;

public class MerListActivity extends BaseActivity {
}
