/* Stand-in for the framework's public book: it keeps the JSON it is parsed from. */
package com.fanzhou.bookstore.document;

import org.json.JSONObject;

import java.io.Serializable;

public class BookInfo implements Serializable {
	private String json;

	public static BookInfo getObjectByJson(String json) {
		try {
			BookInfo bookInfo = new BookInfo();
			bookInfo.json = new JSONObject(json).toString();
			return bookInfo;
		} catch (Exception e) {
			return null;
		}
	}
}
