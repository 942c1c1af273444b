/*
 * Builds a dialog around a given view, with a transparent background, an animation style, a
 * gravity and a width and optional height sized from the screen; the caller must show it.
 */
package me.welrelio.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import me.welrelio.android.R;

public class DisplayDialog
{

	public static Dialog showDialog(Context context, View view, boolean isDiss, double widthRatio, double heightRatio,
			int gravity, int dialogstyle)
	{
		Dialog dialog = new Dialog(context, dialogstyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(isDiss);
		dialog.setCanceledOnTouchOutside(isDiss);
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		dialogWindow.setGravity(gravity);
		// The context must be an Activity, or this cast throws ClassCastException.
		WindowManager wm = ((Activity) context).getWindowManager();
		Display display = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Height follows width, not screen height: on a 1080-pixel-wide display, a width ratio of
		// 0.8 gives 864 and a height ratio of 0.5 gives 432; a height ratio of exactly 1.0 keeps
		// the window's default height.
		lp.width = (int) (display.getWidth() * widthRatio);
		if (heightRatio != 1.0)
			lp.height = (int) (lp.width * heightRatio);
		dialogWindow.setAttributes(lp);
		return dialog;
	}

}
