/*
 * Shows a fixed-size modal dialog with a looping animation from the dialog_loading layout; show()
 * builds and displays it, and a back press first calls cancel() on the listener field, if one is
 * set, before closing.
 */
package me.welrelio.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import me.welrelio.android.R;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.DeviceParams;

/**
 * 这是一个转菊花的等待dialog
 */
public class LoadingDialog extends Dialog
{

	/**
	 * Public and set by the caller after show(); when null, a back press only closes the dialog.
	 */
	public VolleyResponseListener listener;

	private LoadingDialog(Context context)
	{
		// Defaults to 150 by 120 dp, converted to pixels for this device.
		this(context, DeviceParams.dip2px(context, 150), DeviceParams.dip2px(context, 120));
	}

	private LoadingDialog(Context context, int width, int height)
	{
		super(context, R.style.confirmDialog);

		View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		setContentView(v);

		ImageView imageView = (ImageView) v.findViewById(R.id.imageViewLoading);
		// The image's drawable in the layout must be an AnimationDrawable, or this cast fails.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
		animationDrawable.start();

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = width;
		layoutParams.height = height;
		window.setAttributes(layoutParams);

	}

	public static LoadingDialog show(Context context)
	{
		LoadingDialog dialog = new LoadingDialog(context);
		// Touching outside does not dismiss it, but the back key still does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	@Override
	public void onBackPressed()
	{
		if (listener != null)
		{
			listener.cancel();
		}
		// Runs after the listener so the dialog still closes.
		super.onBackPressed();
	}
}
