package com.belvoro.FengXianLib.wxapi;

import com.fanzhou.weixin.WXEntryActivity2;

/**
 * 微信返回Activity
 * 微信回调类
 */
public class WXEntryActivity extends WXEntryActivity2 {
	
}
