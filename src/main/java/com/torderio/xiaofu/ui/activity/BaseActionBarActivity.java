package com.torderio.xiaofu.ui.activity;

import com.torderio.xiaofu.base.BaseActivity;

/**
 * Base of the screens that draw their own bar (no app title bar).
 */
public class BaseActionBarActivity extends BaseActivity {
}
