/*
 * An empty BaseActivity subclass: everything it does comes from BaseActivity.
 */
package cn.velvania;

public class ChakanshiliActivity extends BaseActivity {
}
