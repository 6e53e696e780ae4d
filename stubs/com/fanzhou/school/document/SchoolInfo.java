/* Stand-in for the framework's school record: the values its constructor takes. */
package com.fanzhou.school.document;

public class SchoolInfo {
	public final int id;
	public final String name;
	public final String logoUrl;
	public final String opacUrl;
	public final String domain;
	public final int areaId;
	public final int cityId;
	public final String[] others;

	public SchoolInfo(int id, String name, String logoUrl, String opacUrl, String domain,
			int areaId, int cityId, String... others) {
		this.id = id;
		this.name = name;
		this.logoUrl = logoUrl;
		this.opacUrl = opacUrl;
		this.domain = domain;
		this.areaId = areaId;
		this.cityId = cityId;
		this.others = others;
	}
}
