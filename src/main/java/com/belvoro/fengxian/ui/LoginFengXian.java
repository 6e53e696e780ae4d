/*
 * Login screen that supplies a fixed school and area, looked up in the local school and area
 * tables by ids stored as string resources.
 */
package com.belvoro.fengxian.ui;

import android.os.Bundle;

import com.fanzhou.school.dao.SqliteAreaDao;
import com.fanzhou.school.dao.SqliteSchoolsDao;
import com.fanzhou.school.document.AreaInfo;
import com.fanzhou.school.document.SchoolInfo;
import com.fanzhou.ui.LoginActivity;
import com.belvoro.FengXianLib.R;

public class LoginFengXian extends LoginActivity {
	
	private SqliteSchoolsDao schoolsDao;
	
	private SqliteAreaDao areaDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both DAOs are assigned before super.onCreate, so they are ready for any getter called
		// during it.
		schoolsDao = SqliteSchoolsDao.getInstance(getApplicationContext());
		areaDao = SqliteAreaDao.getInstance(getApplicationContext());
		super.onCreate(savedInstanceState);
		
		// btnBack belongs to the base class and is used only after super.onCreate has run.
		btnBack.setText("返回");
	}
	
	@Override
	protected SchoolInfo getSchoolInfo() {
		// school_id is a string resource parsed as an int, so it must hold digits only. area_id
		// below comes from com.belvoro.R, not this app's R.
		return schoolsDao.get(Integer.parseInt(getResources().getString(R.string.school_id)));
	}
	
	@Override
	protected AreaInfo getAreaInfo() {
		// A non-numeric area_id makes parseInt throw NumberFormatException.
		return areaDao.get(Integer.parseInt(getResources().getString(com.belvoro.R.string.area_id)));
	}
	
	@Override
    public void onBackBtnPressed() {
        finish();
        // Closes with a slide-down exit and reports RESULT_CANCELED to the caller.
        overridePendingTransition(com.fanzhou.core.R.anim.hold, com.fanzhou.core.R.anim.slide_out_bottom);
        setResult(RESULT_CANCELED);
    }
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
}
