/*
 * Shows one service's full details in a full-screen dialog and lets the user place a call. The
 * constructor inflates the layout and wires the call button and web view once. setData then fills
 * the views from a row's JSON text and stores the number as the call button's tag, which is where
 * the click handler reads it. setData therefore has to run before show, as both callers in
 * MainActivity do.
 */
package com.eltaria.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

public class DialogCallServiceDetails {
	Context mContext;
	Dialog  mDialog;
	
	public DialogCallServiceDetails(Context context){
		mContext = context;
		mDialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar);
		mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		mDialog.setContentView(R.layout.dialog_callservice_details);
		
		// set action
		mDialog.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag is set only by setData, so a tap before any setData has no number.
				// ACTION_CALL dials straight away rather than opening the dialer.
				String phoneNumer = v.getTag().toString();
				
				Intent callIntent = new Intent(Intent.ACTION_CALL); 
				callIntent.setData(Uri.parse("tel:" +  phoneNumer)); 
				mContext.startActivity(callIntent);
			}
		});
		
		WebView web = mDialog.findViewById(R.id.webview);
		// swallow move events so the web view does not scroll
		web.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes only move events; taps and other events still reach the
				// web view.
				return event.getAction() == MotionEvent.ACTION_MOVE;
			}
		});

	}
	
	public void setData(String callServiceData){
		try {
			JSONObject callJSON = new JSONObject(callServiceData);
			String phoneNumber = callJSON.getString(NameSpace.phone_number);
			((ImageView) mDialog.findViewById(R.id.img_cover))
					.setImageResource(mContext.getResources().getIdentifier(
							"pn_" + phoneNumber, "drawable",
							mContext.getPackageName()));
			((TextView) mDialog.findViewById(R.id.tv_phone_number))
					.setText(phoneNumber);

			String language = PreferenceManager.getDefaultSharedPreferences(
					mContext).getString(NameSpace.SHARE_PREF_LANGUAGE,
					NameSpace.LANGUAGE_EN);
			String desShort = callJSON.getString(NameSpace.des_short_ + language);
			((TextView) mDialog.findViewById(R.id.tv_des_short))
					.setText(desShort);
			
			// The full description key follows the same pattern as the short one, e.g. des_en when
			// the stored language is en.
			String des = callJSON.getString(NameSpace.des_ + language);
			WebView web = mDialog.findViewById(R.id.webview);
			web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
			// The description is inserted as HTML inside a left-aligned div. The charset travels
			// in the MIME type, and no separate encoding is passed.
			web.loadData(
					"<div align='left'>" + des + "</div>",
					"text/html; charset=UTF-8", null);
			
			mDialog.findViewById(R.id.btn_call).setTag(phoneNumber);

		} catch (Exception e) {
			// If a key is missing, the views filled before it keep their new values and the rest
			// keep what the previous call set.
			e.printStackTrace();
		}
	}
	
	public void show(){
		mDialog.show();
	}
}
