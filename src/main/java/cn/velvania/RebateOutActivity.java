/*
 * Declares no fields or methods; BaseActivity supplies all its behaviour.
 */
package cn.velvania;

public class RebateOutActivity extends BaseActivity {
}
