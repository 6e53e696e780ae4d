/*
 * Start screen that seeds the local database with this library's school and area records and
 * builds the intents opened after the logo. updateSchools writes both records whenever either id
 * from resources is missing. redirects always returns an intent for this package's MainActivity.
 * It adds a search intent carrying an ISBN when the app was opened by a VIEW intent with a
 * "goethe" URI.
 */
package com.belvoro.fengxian.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fanzhou.school.dao.SqliteAreaDao;
import com.fanzhou.school.dao.SqliteSchoolsDao;
import com.fanzhou.school.document.AreaInfo;
import com.fanzhou.school.document.SchoolInfo;
import com.fanzhou.ui.Logo;
import com.fanzhou.util.StringUtil;
import com.belvoro.FengXianLib.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LogoFengXian extends Logo{
	private String LOGO = "/images/logos/schools/2424/logo_phmbl.png";
	private String OPACURL = "http://203.0.113.10:8899/sms/opac/search/showiphoneSearch.action";
	private String URL = "203.0.113.10:8899";
	private String DOMAIN = "m.library.example";
	private String BOOK_DOMAIN = "book.m.library.example";
	private String ENG_DOMAIN = "eng.m.library.example";
	private String JOUR_DOMAIN = "jour.m.library.example";
	private String NP_DOMAIN = "newspaper.m.library.example";
	private String QW_DOMAIN = "qw.m.library.example";
	private String WAP_DOMAIN = "mc.m.library.example";
	
	private SqliteSchoolsDao schoolsDao;
	
	private SqliteAreaDao areaDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void updateSchools(){
		// insertSchoolInfo uses these fields, so it must run only after this assignment.
		schoolsDao = SqliteSchoolsDao.getInstance(getApplicationContext());
		areaDao = SqliteAreaDao.getInstance(getApplicationContext());
        // If either the school or the area record is missing, both are written again through
        // insertOrUpdate.
        if (!schoolsDao.exist(Integer.parseInt(getResources().getString(R.string.school_id))) || !areaDao.exist(Integer.parseInt(getResources().getString(com.belvoro.R.string.area_id)))) {
            insertSchoolInfo();
        }
	}
	
	private void insertSchoolInfo() {
		String domainString = null;
		// UTF-8 is a charset every Java platform must support, so the catch is not reached in
		// practice.
		try {
			domainString = URLEncoder.encode(URL, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	// The school id, area id and city id resources are parsed as ints and must hold digits
    	// only. The last four fields are stored as empty strings.
    	SchoolInfo schoolInfo = new SchoolInfo(Integer.parseInt(getResources().getString(R.string.school_id)), 
    			getResources().getString(R.string.schoole_name), "http://" + DOMAIN + LOGO, OPACURL,
    			domainString, Integer.parseInt(getResources().getString(com.belvoro.R.string.area_id)), 
    			Integer.parseInt(getResources().getString(R.string.city_id)), "", "", "", "");
    	schoolsDao.insertOrUpdate(schoolInfo);
    	// The area record takes its display name from app_title and stores each domain as a bare
    	// host, without a scheme.
    	AreaInfo areaInfo = new AreaInfo(Integer.parseInt(getResources().getString(com.belvoro.R.string.area_id)),
    			LOGO, getResources().getString(R.string.app_title), 
    			DOMAIN, BOOK_DOMAIN, ENG_DOMAIN, JOUR_DOMAIN, NP_DOMAIN, QW_DOMAIN, WAP_DOMAIN);
    	areaDao.insertOrUpdate(areaInfo);
	}
	
	/**
	 * 解析Url，获取ISBN，跳转到扫描搜索
	 */
	@Override
	protected Intent[] redirects() {
		Intent intent = new Intent();
		// MainActivity here is the one in this package (com.belvoro.fengxian.ui), not
		// com.fanzhou.ui.MainActivity.
		intent.setClass(this, MainActivity.class);
		
		Intent intentSearch = null;
		
    	String action = getIntent().getAction();
    	if(action != null && action.equals(Intent.ACTION_VIEW)) {
	    	Uri uri = getIntent().getData();
	    	if (uri != null) {
		    	String scheme = uri.getScheme();
		    	if (!StringUtil.isEmpty(scheme) && "goethe".equals(scheme)) {
		    		String url = uri.toString();
		    		if (url != null) {
		    			int start = url.indexOf("goethe://");
		    			if (start > -1 && url.length() > start+9) {
		    				intentSearch = new Intent();
			    			String isbn = url.substring(start+9);
			    			intentSearch.setClass(this, FengXianSlidingMenuActivity.class);
			    			intentSearch.putExtra("CaptureIsbn", isbn);
		    			}
		    		}
		    	}
	    	}
    	}
    	
    	// The main intent always comes first; the search intent, when present, is second.
    	if (intentSearch == null) {
    		return new Intent[]{intent};
    	}
    	return new Intent[]{intent, intentSearch};
	}
}
