/*
 * Configures the shared library modules for this app by writing their static fields in a static
 * initializer. The initializer runs once, when the class is loaded, before onCreate. Order matters
 * inside it: packageName is assigned before every provider authority, action string and content
 * URI built from it, and homeFolder before the paths taken from its absolute path. onCreate only
 * delegates to the base class, and initGlobalVariables is overridden with an empty body, so this
 * class sets nothing more there.
 */
package com.belvoro.fengxian;

import android.net.Uri;
import android.os.Environment;

import com.baidu.push.PushConfig;
import com.chaoxing.core.util.AppGlobalConfig;
import com.chaoxing.other.util.ConstantModule;
import com.chaoxing.share.Constants;
import com.chaoxing.util.StatWrapper;
import com.chaoxing.video.util.VideoModuleConfig;
import com.fanzhou.ApplicationConfig;
import com.fanzhou.FanZhouRoboApplication;
import com.fanzhou.document.MyStyle;
import com.fanzhou.imagecache.util.PathUtil;
import com.fanzhou.scholarship.ScholarshipConfig;
import com.fanzhou.util.ProductConfig;
import com.fanzhou.weibo.WeiboApplicationConfig;

import java.io.File;

public class FengXianRoboApplication extends FanZhouRoboApplication {

	static{
		//产品相关配置
		ProductConfig.version = "6.1.1";
		ProductConfig.clientType = "androidphone";
		ProductConfig.productId = 22;
		
		//手机模块中全局常量配置
		ConstantModule.packageName = "com.belvoro.FengXianLib";
		// Gives "com.belvoro.FengXianLib.dao". Every content URI below is built from this value,
		// so it must stay after packageName and before the URI assignments.
		ConstantModule.provider_package_name = ConstantModule.packageName+".dao";
		// The user, image-cache and video paths on the next lines all come from this folder. For
		// example, with external storage at /sdcard, USER_ROOT_DIR is
		// "/sdcard/chaoxing/FengXianLibrary/Users/".
		ConstantModule.homeFolder = new File(Environment.getExternalStorageDirectory(), "chaoxing/FengXianLibrary");
		// USER_ROOT_DIR ends with a slash, while the video path has none; code that appends names
		// to them depends on that difference.
		ConstantModule.USER_ROOT_DIR = ConstantModule.homeFolder.getAbsolutePath()+"/Users/";
		PathUtil.homeFolerPath = ConstantModule.homeFolder.getAbsolutePath();
    	VideoModuleConfig.videoFolderPath = ConstantModule.homeFolder.getAbsolutePath()+"/video";
		
		//网络相关
		ConstantModule.USER_AGENT = "SSREADER/3.9.4.2010_ANDROID_2.6";
		ConstantModule.SS_VER = "android2.2_SSREADER/4.0.0.0001";
		ConstantModule.isAutoRetryDownload = false;
		
		ConstantModule.oneUserDb=true;
		
		ConstantModule.isLibrary = true;
		
		//微信
		Constants.APP_ID_WEIXIN="YOUR_WEIXIN_APP_ID";

		//action相关
		ConstantModule.ReaderExAction = ConstantModule.packageName+".reader.ReaderEx";
		// Each action is the package name plus a suffix, so ".reader.ReaderEx" gives
		// "com.belvoro.FengXianLib.reader.ReaderEx". Changing packageName changes them all
		// together.
		ConstantModule.PathRequestActivityAction=ConstantModule.packageName+".pathserver.PathRequestActivity";
		ConstantModule.BookShelfAction=ConstantModule.packageName+".bookshelf.BookShelf";
		ConstantModule.HttpServerAction=ConstantModule.packageName+".HttpAsyncService";
		ConstantModule.BookDownloadManagerAction=ConstantModule.packageName+".SsreaderBookDownloadManager";
		ConstantModule.BookUploadManagerAction=ConstantModule.packageName+".SsreaderBookUploadManager";
		ConstantModule.RSSDownloadServiceAction=ConstantModule.packageName+".logic.RssDownloadService";
		//宿主Activity的action,影响Reader退出之后返回的Activity
		ConstantModule.HostActivityAction = ConstantModule.BookShelfAction;
		
		//数据库相关配置
		ConstantModule.BooksProviderModel_ALL_BOOKS_URI=  Uri.parse("content://"+ConstantModule.provider_package_name+"/books");
		// All URIs use the authority "com.belvoro.FengXianLib.dao". The single-item URIs keep
		// their trailing slash, while the collection URIs have none.
		ConstantModule.BooksProviderModel_BOOK_BY_ID_URI = Uri.parse("content://"+ConstantModule.provider_package_name+"/book/");
		// The shelf URIs come in two sets, a "simple" one and a full one, each with a collection
		// URI and a by-id URI.
		ConstantModule.ShlefProviderModel_ALL_BOOKS_URI_S = Uri.parse("content://"+ConstantModule.provider_package_name+"/shelf/simple/books");
		ConstantModule.ShlefProviderModel_BOOK_BY_ID_URI_S = Uri.parse("content://"+ConstantModule.provider_package_name+"/shelf/simple/book/");
		ConstantModule.ShlefProviderModel_ALL_BOOKS_URI=  Uri.parse("content://"+ ConstantModule.provider_package_name +"/shelf/books");
		ConstantModule.ShlefProviderModel_BOOK_BY_ID_URI = Uri.parse("content://"+ ConstantModule.provider_package_name +"/shelf/book/");
		ConstantModule.BooksProviderModel_BOOK_BY_PATH_URI = Uri.parse("content://"+ ConstantModule.provider_package_name +"/bookpath");
		
		// Like the actions above, the login action is derived from packageName, giving
		// "com.belvoro.FengXianLib.login".
		ApplicationConfig.LoginAction = ConstantModule.packageName+".login";
		ApplicationConfig.isUpdateVersion = true;
		ApplicationConfig.isVisibleHomeButton = true;
		ApplicationConfig.isVisibleAbout = true;
		ApplicationConfig.isShowNewsNavigationActivity = false;
		ApplicationConfig.isVisibleContactUsWeibo = true;
		ApplicationConfig.isVisibleContactUsEmail = true;
		ApplicationConfig.isUpdateVersionInFanzhou = false;
		
		ApplicationConfig.loadNextPageAction = ConstantModule.packageName+".loadNextPageAction";
		ApplicationConfig.notifyDataAction = ConstantModule.packageName+".notifyDataAction";
		
		AppGlobalConfig.STARTACTIVITY = ConstantModule.packageName+".startactivity";
		AppGlobalConfig.STOPACTIVITY = ConstantModule.packageName+".stopactivity";
		
		ScholarshipConfig.isAddResourceToFavorite = true;
		ScholarshipConfig.isUseAction4TitledWebviewer = true;
		ScholarshipConfig.titledWebviewerAction = ConstantModule.packageName + ".WebAppViewer";
		
		//百度推送配置
		PushConfig.OPEN_PUSH=true;
		// The start activity is named by a plain string, so the compiler does not check it.
		// Renaming or moving LogoFengXian requires updating this value by hand.
		PushConfig.APP_MAIN_ACTIVITY = "com.belvoro.fengxian.ui.LogoFengXian";
		
		//统计代理
		StatWrapper.proxy = com.fanzhou.util.StatWrapper.class;
		
		MyStyle.DEFAULT_STYLE = 3;
		
		// The apkid parameter is the package name, for example
		// "...apk.jspx?apkid=com.belvoro.FengXianLib".
		WeiboApplicationConfig.APP_DOWNLOAD_URL = "http://mc.m.library.example/apis/other/apk.jspx?apkid="+ConstantModule.packageName;
	}
	/**
	 * By the time this runs, the static initializer has already filled every config field.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
	}
	/**
	 * The empty body means no global variables are set up in this step for this app.
	 */
	@Override
	protected void initGlobalVariables() {
		
	}
}
