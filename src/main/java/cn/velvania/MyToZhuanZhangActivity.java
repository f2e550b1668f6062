/*
 * An empty activity class that inherits all its behaviour from BaseActivity.
 */
package cn.velvania;

public class MyToZhuanZhangActivity extends BaseActivity {
}
