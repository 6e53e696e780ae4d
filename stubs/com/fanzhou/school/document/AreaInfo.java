/* Stand-in for the framework's area record: its id, logo, name and domains. */
package com.fanzhou.school.document;

public class AreaInfo {
	public final int id;
	public final String logo;
	public final String name;
	public final String[] domains;

	public AreaInfo(int id, String logo, String name, String... domains) {
		this.id = id;
		this.logo = logo;
		this.name = name;
		this.domains = domains;
	}
}
