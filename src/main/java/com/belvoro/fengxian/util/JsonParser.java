/*
 * Fetches JSON text from a URL with NetUtil.getString and reads it, catching every exception and
 * reporting the outcome as a boolean.
 */
package com.belvoro.fengxian.util;

import com.fanzhou.util.NetUtil;
import com.belvoro.fengxian.document.MenuInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {
	private static final String TAG = JsonParser.class.getSimpleName();
	
	/**
	 * Appends one MenuInfo per entry of the "menus" array to the caller's list and returns true
	 * only when the whole array is read. A null response or any exception returns false, and
	 * entries added before a failure stay in the list.
	 */
	public static boolean getMenuInfoList(String url,List<MenuInfo> menuInfoList) {
		boolean success = false;
		try {
			String jsonstr = NetUtil.getString(url);
			if (jsonstr!=null) {
				jsonstr = jsonstr.trim();
				JSONObject jsonObject = new JSONObject(jsonstr);
				JSONArray jsonArray =jsonObject.getJSONArray("menus");
				for(int i=0;i<jsonArray.length();i++){
					MenuInfo menuInfo = new MenuInfo();
					JSONObject menuJSON = jsonArray.optJSONObject(i);
					menuInfo.setId(menuJSON.optInt("id"));
					menuInfo.setName(menuJSON.optString("name"));
					menuInfo.setNorder(menuJSON.optInt("norder"));
					menuInfoList.add(menuInfo);
				}
				success = true;
			} else {
				success = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return success;
	}
	public static boolean getStatementResult(String url) {
		boolean success = false;
		try {
			String jsonstr = NetUtil.getString(url);
			if(jsonstr != null){
				jsonstr = jsonstr.trim();
				JSONObject jsonObject = new JSONObject(jsonstr);
				// A missing "result" defaults to 0, so only an explicit 1 counts as success.
				int result = jsonObject.optInt("result", 0);
				if(result == 1){
					success = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return success;
	}
}
