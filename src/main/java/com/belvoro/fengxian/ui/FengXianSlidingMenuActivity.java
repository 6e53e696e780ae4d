package com.belvoro.fengxian.ui;

/**
 * 图书馆主页，带CaptureIsbn时显示该ISBN的搜索
 */
public class FengXianSlidingMenuActivity extends com.fanzhou.ui.MainActivity {
}
