/*
 * Shows a three-button support dialog. Rate opens the store page for this app's package, More App
 * opens a fixed web address, and Later only closes the dialog. The icon resource and the context
 * come in through the constructor, and the context must be able to show a dialog, as an activity
 * can.
 */
package com.GarreLin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class _NewNotice {

	Context mContext;
	int icon;

	public _NewNotice(int _icon, Context _mContext) {
		this.mContext =   _mContext;
		this.icon = _icon;
	}

	public void set5Star() {

		// The Dialog is built and shown but not kept, so no code here can dismiss it later.
		Dialog dialog = new AlertDialog.Builder(mContext)
				.setIcon(icon)
				.setTitle("How to Support?")
				.setMessage("Give me 5 Stars;\nShare with friends;\nTell me problems;")
				.setPositiveButton("Rate",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Opens the store page for this app's own package name. With no store
								// to handle it, the dialog only closes.
								Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mContext.getPackageName()));
								try {
									mContext.startActivity(it);
								} catch (ActivityNotFoundException e) {
								}
							}
						})
				.setNeutralButton("More App",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Opens the fixed address in whatever app handles ACTION_VIEW for
								// web links.
								Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://moreapps.example"));
								mContext.startActivity(it);
							}
						})
				.setNegativeButton("Later",
						new DialogInterface.OnClickListener() {
							// Nothing extra happens here, because AlertDialog buttons close the
							// dialog on their own.
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								
							}
						}).create();
		
		dialog.show();
	}

	
}
