/*
 * Builds the external-storage paths for downloads and for the two cached response files, and
 * extracts a file name's extension.
 */
package cc.example.dounile.utils;

import android.os.Environment;

public class Globals {
	
	//缓存
	public static String PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();//SD卡目录
	public static String PATH_PIC = PATH_ROOT + "/quba/download";//下载目录
	public static String PATH_HC = PATH_ROOT + "/quba/huancun";//缓存目录
	
	public static String FILENAME_DZ = PATH_HC+"/dz.sav";//缓存文件
	public static String FILENAME_QT = PATH_HC+"/qt.sav";//缓存文件
	
	//文件类型
	public static String getFileType(String fileName) {
		if(fileName == null)return "";
		// Returns the text after the last dot, or an empty string when there is no dot or the dot
		// is last; for example, "a.b.jpg" gives "jpg" and "photo." gives "".
		if(fileName.contains(".") && fileName.lastIndexOf(".") != fileName.length()-1) return fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());
		return "";
	}
}
