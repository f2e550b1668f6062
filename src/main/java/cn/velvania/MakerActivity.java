/*
 * A BaseActivity subclass with no members of its own.
 */
package cn.velvania;

public class MakerActivity extends BaseActivity {
}
