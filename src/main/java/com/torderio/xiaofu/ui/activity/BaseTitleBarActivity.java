package com.torderio.xiaofu.ui.activity;

import com.torderio.xiaofu.base.BaseActivity;

/**
 * Base of the screens under the app's title bar (R.id.title_btbl, set up by initView).
 */
public class BaseTitleBarActivity extends BaseActivity {
}
