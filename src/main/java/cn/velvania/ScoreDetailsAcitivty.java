/*
 * A BaseActivity subclass that declares nothing, so it behaves as BaseActivity.
 */
package cn.velvania;

public class ScoreDetailsAcitivty extends BaseActivity {
}
