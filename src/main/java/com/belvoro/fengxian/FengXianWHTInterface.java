package com.belvoro.fengxian;

/**
 * 数据接口地址
 *
 */
public class FengXianWHTInterface {
	/**
	 * Both page URLs share this host and differ only in type: 1 is home, 2 is information.
	 * The system property fengxian.base_url points it at another server.
	 */
	public static final String BASE_URL = System.getProperty("fengxian.base_url", "http://203.0.113.10:8899");
	public static final String HOME_URL = BASE_URL + "/sms/opac/search/newsapp.action?type=1";
	public static final String IMFORMATION_URL = BASE_URL + "/sms/opac/search/newsapp.action?type=2";
}
