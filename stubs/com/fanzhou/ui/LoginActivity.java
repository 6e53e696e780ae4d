/* Stand-in for the framework's login screen: it shows the school; no account server signs in. */
package com.fanzhou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaoxing.core.DefaultActivity;
import com.fanzhou.school.document.AreaInfo;
import com.fanzhou.school.document.SchoolInfo;

public abstract class LoginActivity extends DefaultActivity {
	protected Button btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		btnBack = new Button(this);
		btnBack.setId(com.fanzhou.core.R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackBtnPressed();
			}
		});
		layout.addView(btnBack);
		TextView tvSchool = new TextView(this);
		tvSchool.setId(com.fanzhou.core.R.id.tvTitle);
		SchoolInfo school = getSchoolInfo();
		AreaInfo area = getAreaInfo();
		if (school != null) {
			tvSchool.setText(school.name);
		}
		if (area != null) {
			setTitle(area.name);
		}
		layout.addView(tvSchool);
		setContentView(layout);
	}

	protected abstract SchoolInfo getSchoolInfo();

	protected abstract AreaInfo getAreaInfo();

	public abstract void onBackBtnPressed();
}
