/* Stand-in for the framework's statistics proxy: no statistics here. */
package com.fanzhou.util;

public class StatWrapper {
}
