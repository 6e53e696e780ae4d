/*
 * Checks JsonParser's two fetch-and-parse calls against pages served by AppTest. getMenuInfoList
 * fills the given list from a menus array and reports whether it succeeded. getStatementResult is
 * true only when result is 1.
 */
package com.belvoro.fengxian.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvoro.fengxian.AppTest;
import com.belvoro.fengxian.FengXianWHTInterface;
import com.belvoro.fengxian.document.MenuInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class JsonParserTest extends AppTest {
	private static final String URL = FengXianWHTInterface.BASE_URL;

	@Test
	public void menusFillTheList() {
		pages.put("/menus", "{\"menus\":[{\"id\":3,\"name\":\"新闻\",\"norder\":2}]}");
		List<MenuInfo> menus = new ArrayList<MenuInfo>();
		assertTrue(JsonParser.getMenuInfoList(URL + "/menus", menus));
		assertEquals(1, menus.size());
		assertEquals(3, menus.get(0).getId());
		assertEquals("新闻", menus.get(0).getName());
		assertEquals(2, menus.get(0).getNorder());
		pages.put("/bad", "{\"menus\":");
		// Both truncated JSON here and the unserved /none path, which gets a 404, return false.
		assertFalse(JsonParser.getMenuInfoList(URL + "/bad", menus));
		assertFalse(JsonParser.getMenuInfoList(URL + "/none", menus));
	}

	@Test
	public void statementIsTrueOnlyForResultOne() {
		pages.put("/ok", "{\"result\":1}");
		pages.put("/no", "{\"result\":2}");
		assertTrue(JsonParser.getStatementResult(URL + "/ok"));
		assertFalse(JsonParser.getStatementResult(URL + "/no"));
		// An unserved path also gives false rather than an exception.
		assertFalse(JsonParser.getStatementResult(URL + "/none"));
	}
}
