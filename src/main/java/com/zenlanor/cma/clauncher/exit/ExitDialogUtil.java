/*
 * Builds and shows a square exit dialog sized from the screen width, with two buttons. The quit
 * button dismisses the dialog and then calls the caller's ExitListener. The other button dismisses
 * the dialog and opens a market search through an ACTION_VIEW intent. The dialog is shown before
 * its window is sized and before its layout is attached.
 */
package com.zenlanor.cma.clauncher.exit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.theme.v53a19f526822590f7d04237b.R;

public final class ExitDialogUtil {
	
	public static void showExitDialog(Context context, ExitListener listener) {
		
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		View exitDialog = View.inflate(context, R.layout.exit_dialog, null);
		
		int width = DisplayUtil.getScreenWidth(context);
		// One factor sets both the window size and the header height, so the two stay in
		// proportion.
		float multi = 0.97f;
		
		ImageView ivBackground = (ImageView) exitDialog.findViewById(R.id.iv_background);
		TextView btQuit = (TextView) exitDialog.findViewById(R.id.bt_quit);
		TextView btGetMoreTheme = (TextView) exitDialog.findViewById(R.id.bt_get_more_theme);
		
		// The cast happens before the division, so the division is on integers: with a width of
		// 1080, 1080 × 0.97 = 1047.6 becomes 1047, and 1047 / 2 gives 523.
		ivBackground.getLayoutParams().height = (int) (width * multi) / 2;
		
		btQuit.setOnClickListener(new QuitClickListener(dialog, context, listener));
		btGetMoreTheme.setOnClickListener(new GetMoreThemeClickListener(dialog, context));
		
		// Sized once shown: showing a floating dialog resets its window to wrap content.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = (int) (width * multi);
		// Width and height are both set from the same value, so the window is square, for example
		// 1047 × 1047.
		params.height = (int) (width * multi);
		window.setAttributes(params);
		
		// The layout is attached after the window size is set.
		dialog.setContentView(exitDialog);
		
	}
	
	private static class DisplayUtil {
		
		static int getScreenWidth(Context context) {
			return context.getResources().getDisplayMetrics().widthPixels;
		}
	}
	
	private static class QuitClickListener implements View.OnClickListener {
		
		private final AlertDialog dialog;
		private final ExitListener listener;
		
		QuitClickListener(AlertDialog dialog, Context context, ExitListener listener) {
			this.dialog = dialog;
			this.listener = listener;
		}
		
		public void onClick(View v) {
			// The dialog is dismissed before onExit runs, so the listener's work starts with the
			// dialog already closing.
			dialog.dismiss();
			listener.onExit();
		}
	}
	
	private static class GetMoreThemeClickListener implements View.OnClickListener {
		
		private final AlertDialog dialog;
		private final Context context;
		
		GetMoreThemeClickListener(AlertDialog dialog, Context context) {
			this.dialog = dialog;
			this.context = context;
		}
		
		public void onClick(View v) {
			dialog.dismiss();
			// startActivity throws ActivityNotFoundException when no installed app handles market:
			// URIs.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.zenlanor.cma.clauncher.theme")));
		}
	}
}
