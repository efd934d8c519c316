/*
 * Shows simple dialogs, either a message box or a clickable list, each with one confirm button
 * that only closes it.
 */
package spl.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UI {
	
	public static void showAlert(Context context, String msg) {
		new AlertDialog.Builder(context).setTitle("信息").setMessage(msg).setPositiveButton("确定", null).show();
	}
	
	public static void showAlertList(Context context, String[] arr, String title, DialogInterface.OnClickListener itemClick) {
		// A null array shows no dialog at all.
		if (arr != null) {
			AlertDialog.Builder b = new AlertDialog.Builder(context);
			b.setTitle(title).setItems(arr, itemClick).setPositiveButton("确定", null).show();
		}
	}
	
}
