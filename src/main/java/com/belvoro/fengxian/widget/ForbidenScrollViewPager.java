/*
 * ViewPager whose finger dragging can be switched off: while the flag is set, ACTION_MOVE events
 * are neither intercepted nor handled, so pages change only through setCurrentItem.
 */
package com.belvoro.fengxian.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ForbidenScrollViewPager extends ViewPager {

	/**
	 * Defaults to false, so dragging between pages works until setForbidenScroll(true) is called.
	 */
	private boolean isForbidenScroll;

	public ForbidenScrollViewPager(Context context) {
		this(context, null);
	}

	public ForbidenScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// only move events are swallowed while scrolling is forbidden
		if (ev.getAction() == MotionEvent.ACTION_MOVE && isForbidenScroll()) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE && isForbidenScroll()) {
			return false;
		}
		return super.onTouchEvent(ev);
	}

	public boolean isForbidenScroll() {
		return isForbidenScroll;
	}

	public void setForbidenScroll(boolean isForbidenScroll) {
		this.isForbidenScroll = isForbidenScroll;
	}

}
