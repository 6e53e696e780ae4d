/*
 * Menu bar with a horizontal row of equal-width text items and, along its bottom, a 2dp indicator
 * strip of three segments: gray before, red one item wide, gray after. Segment weights are
 * measured in item widths, so moving the indicator shifts weight between the leading and trailing
 * gray segments. The host adds items with addChild, moves the indicator with onScrollTo and
 * highlights a clicked item with changeSelectedView. It also reads and writes isStartScroll and
 * selectIndex directly.
 */
package com.belvoro.fengxian.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanzhou.util.DisplayUtil;
import com.belvoro.R;

public class SelectBar2Menu extends RelativeLayout {

	protected static final String TAG = SelectBar2Menu.class.getSimpleName();

	private LinearLayout container;
	private LinearLayout bgContainer;
	/**
	 * False until the first onScrollTo call.
	 */
	public boolean isStartScroll;
	private static final int WC = LayoutParams.WRAP_CONTENT;
	private static final int MP = LayoutParams.MATCH_PARENT;
	/**
	 * Written by the host, never by this class.
	 */
	public int selectIndex;

	public SelectBar2Menu(Context context) {
		this(context, null);
	}

	public SelectBar2Menu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setGravity(Gravity.CENTER_VERTICAL);
		initBackgroudContainer(context);
		container = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MP, MP);
		// The bottom margin equals the strip's 2dp height, so the items sit above the indicator.
		params.setMargins(0, 0, 0, DisplayUtil.dp2px(getContext(), 2));
		container.setLayoutParams(params);
		container.setGravity(Gravity.CENTER_VERTICAL);
		addView(container);
		isStartScroll = false;
		selectIndex = 0;
	}

	/**
	 * 初始化水平变化的背景View
	 * 
	 * @param context
	 */
	private void initBackgroudContainer(Context context) {
		bgContainer = new LinearLayout(context);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(MP,
				DisplayUtil.dp2px(getContext(), 2));
		rl.addRule(ALIGN_PARENT_BOTTOM);
		bgContainer.setLayoutParams(rl);
		bgContainer.setGravity(Gravity.CENTER_VERTICAL);
		bgContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(bgContainer);

		ImageView startImg = new ImageView(context);
		startImg.setBackgroundColor(getContext().getResources().getColor(
				R.color.gray_b2b2b2));
		// The starting weights 0, 1 and 5 hold until resetImage or onScrollTo replaces them.
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(0, MP);
		lp0.weight = 0;
		bgContainer.addView(startImg, lp0);

		ImageView centerImg = new ImageView(context);
		centerImg.setBackgroundColor(getContext().getResources().getColor(
				com.belvoro.FengXianLib.R.color.red_b51d1d));
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, MP);
		lp1.weight = 1;
		bgContainer.addView(centerImg, lp1);

		ImageView endImg = new ImageView(context);
		endImg.setBackgroundColor(getContext().getResources().getColor(
				R.color.gray_b2b2b2));
		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, MP);
		lp3.weight = 5;
		bgContainer.addView(endImg, lp3);

	}

	/**
	 * Sets weights index+ratio, 1 and childCount-1-index-ratio, which always sum to childCount.
	 * With three items, index 1 and ratio 0.5 give 1.5, 1 and 0.5, so the red segment starts one
	 * and a half items in.
	 */
	public void onScrollTo(int index, float ratio) {
		setWeight(0, index + ratio);
		setWeight(1, 1);
		setWeight(2, container.getChildCount() - 1 - ratio - index);
		isStartScroll = true;
		requestLayout();
	}

	private void setWeight(int childNum, float weight) {
		View child = bgContainer.getChildAt(childNum);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
				.getLayoutParams();
		params.weight = weight;
		child.setLayoutParams(params);
	}

	public void addChild(int index, String value,
			final SelectedViewOnClickCallBack callback) {
		TextView tv = new TextView(getContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, MP);

		// every item shares the available width equally
		int width = (DisplayUtil.getScreenWidthInPx(getContext()) - DisplayUtil
				.dp2px(getContext(), 24)) / (container.getChildCount() + 1);
		// On a 1080 px screen where 24dp is 72 px, adding a third item gives (1080-72)/3 = 336 px,
		// and the earlier items are resized to the same width.
		params.width = width;
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).getLayoutParams().width = width;
		}
		tv.setText(value);
		tv.setTextSize(16);
		tv.setGravity(Gravity.CENTER);
		tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.onClickCallBack(v);
			}
		});
		container.addView(tv, index, params);
	}

	public void changeSelectedView(final View child) {
		// The color change runs later from the view's message queue rather than at once.
		post(new Runnable() {
			@Override
			public void run() {
				changeTextColor4All(child);
				invalidate();
			}
		});
	}

	private void changeTextColor4All(View v) {
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof TextView) {
				// The matched item turns red, and every other TextView turns black.
				if (child.equals(v)) {
					((TextView) child).setTextColor(getResources().getColor(
							com.belvoro.FengXianLib.R.color.red_b51d1d));
				} else {
					((TextView) child).setTextColor(Color.BLACK);
				}
			}
		}
	}

	public LinearLayout getContainer() {
		return container;
	}

	public void resetImage() {
		// Sets only the trailing weight, which becomes n-1 for n items, while the leading weight
		// stays as it was.
		setWeight(2, container.getChildCount() - 1);
	}

	public interface SelectedViewOnClickCallBack {
		public void onClickCallBack(View v);
	};

}
