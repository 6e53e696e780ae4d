/* Stand-in for the video module's configuration. */
package com.chaoxing.video.util;

public class VideoModuleConfig {
	public static String videoFolderPath;
}
