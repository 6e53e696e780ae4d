/* Stand-in for the framework's web page parameters: url and title. */
package com.fanzhou.document;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewerParams implements Parcelable {
	private String url;
	private String title;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(title);
	}

	public static final Creator<WebViewerParams> CREATOR = new Creator<WebViewerParams>() {
		@Override
		public WebViewerParams createFromParcel(Parcel source) {
			WebViewerParams params = new WebViewerParams();
			params.url = source.readString();
			params.title = source.readString();
			return params;
		}

		@Override
		public WebViewerParams[] newArray(int size) {
			return new WebViewerParams[size];
		}
	};
}
