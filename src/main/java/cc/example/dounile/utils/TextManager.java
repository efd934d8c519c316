/*
 * Copies text to the system clipboard and reads text back from it, trimming surrounding whitespace
 * both ways.
 */
package cc.example.dounile.utils;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * NewApi is suppressed because android.content.ClipboardManager needs API level 11.
 */
@SuppressLint("NewApi") 
public class TextManager {
	
	public static void copyText(Context context, String message) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(message.trim());
	}
	
	public static String parseText(Context context) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		return cmb.getText().toString().trim();
	}
}
