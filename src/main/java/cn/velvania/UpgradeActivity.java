/*
 * Empty subclass of BaseActivity with no overrides or fields.
 */
package cn.velvania;

public class UpgradeActivity extends BaseActivity {
}
