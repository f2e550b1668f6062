/*
 * Declares no members, so all behaviour is inherited from BaseActivity.
 */
package cn.velvania;

public class ChengxinrenzhengActivity extends BaseActivity {
}
