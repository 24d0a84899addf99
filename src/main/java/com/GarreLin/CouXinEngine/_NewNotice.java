/*
 * Builds and shows a three-button support dialog with the given icon. Rate opens this app's store
 * page, More App opens a fixed web page, and Later only closes the dialog. Each button also
 * dismisses the dialog, which AlertDialog buttons do by default.
 */
package com.GarreLin.CouXinEngine;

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
		mContext = _mContext;
		icon=_icon;
	}
	
    public void set5Star(){
    	// The Context must be able to host a dialog, such as an Activity, since show() attaches a
    	// window to it.
    	Dialog alertDialog = new AlertDialog.Builder(mContext)
        .setIcon(icon)
        .setTitle("How to Support?")	
        .setMessage("Give me 5 Stars;\nShare with friends;\nTell me problems;")
        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int whichButton) {  
               // The market URI opens the store page for this app's own package name. With no store
               // to handle it, the dialog only closes.
               Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mContext.getPackageName()));
				try {
					mContext.startActivity(it);
				} catch (ActivityNotFoundException e) {
				}
            }  
        })
        .setNeutralButton("More App", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {
				 // The address is fixed and does not depend on the package name, unlike the Rate
				 // link.
				 Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example"));
				 mContext.startActivity(it);
			}
		})
        .setNegativeButton("Later", new DialogInterface.OnClickListener() {
			// Left empty: the button's default dismissal is all it needs to do.
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		}).create();
       alertDialog.show();
    }
	
	
}
