/*
 * Main screen: lists the services, opens a details dialog when a row is tapped, lets the user flip
 * the description language, and shows a welcome dialog on each creation. Two pieces of state
 * survive recreation through the saved bundle: whether the welcome dialog was dismissed, and the
 * JSON of the details dialog if it was open. onCreate builds the UI and shows the welcome dialog
 * first. onRestoreInstanceState then dismisses it or reopens the details from that saved state.
 */
package com.eltaria.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends Activity {
	ListView mListView;
	CallServiceAdapter mAdapter;
	/**
	 * Set once the user taps the welcome dialog, and saved so the dialog is closed again after
	 * recreation.
	 */
	private Boolean dismissDialog = false;
	private Dialog dialog = null;
	DialogCallServiceDetails mDialogCallServiceDetails;
	/**
	 * JSON text of the last tapped row, taken from the tag the adapter sets; empty when nothing is
	 * pending.
	 */
	private String callServiceData = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initUI();

		showWelcomeDialog();
	}	

	public void initUI() {
		mListView = findViewById(R.id.listview);
		mAdapter = new CallServiceAdapter(getApplicationContext());
		mListView.setAdapter(mAdapter);
		mAdapter.initData();
		
		mDialogCallServiceDetails = new DialogCallServiceDetails(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tag is the row JSON from the adapter's getView. It is kept in the field so
				// onSaveInstanceState can save it.
				callServiceData = view.getTag().toString();
				mDialogCallServiceDetails.setData(callServiceData);
				mDialogCallServiceDetails.show();
			}
		});
		
		String currentLanguage = PreferenceManager.getDefaultSharedPreferences(this).getString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_EN);
		// The label names the language a tap switches to, so English shows "Greek" and the
		// reverse.
		if(currentLanguage.equals(NameSpace.LANGUAGE_EN))
			((TextView)findViewById(R.id.tv_language)).setText("Greek");
		else
			((TextView)findViewById(R.id.tv_language)).setText("English");
		
		findViewById(R.id.tv_language).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the stored value on every tap, so the toggle always follows the preference
				// rather than the label text.
				String currentLanguage = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_EN);
				if(currentLanguage.equals(NameSpace.LANGUAGE_EN))
				{
					((TextView)findViewById(R.id.tv_language)).setText("English");
					PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_GR).commit();
					// Rebinding the rows makes getView read the new language and show the matching
					// short descriptions.
					mAdapter.notifyDataSetChanged();
				}
				else{
					((TextView)findViewById(R.id.tv_language)).setText("Greek");
					PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_EN).commit();
					mAdapter.notifyDataSetChanged();
				}
			}
		});	
	}

	public void showWelcomeDialog() {
		dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogZoomIn;
		dialog.setContentView(R.layout.dialog_welcome);

		String language = PreferenceManager.getDefaultSharedPreferences(this)
				.getString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_EN);
		if (language.equals(NameSpace.LANGUAGE_EN)) {
			((TextView) dialog.findViewById(R.id.tv_welcome_title))
					.setText(getString(R.string.welcome_title_en));
			((TextView) dialog.findViewById(R.id.tv_welcome_content))
					.setText(getString(R.string.welcome_content_en));
			dialog.findViewById(R.id.image_en).setVisibility(View.VISIBLE);
			dialog.findViewById(R.id.image_gr).setVisibility(View.GONE);
		} else {
			((TextView) dialog.findViewById(R.id.tv_welcome_title))
					.setText(getString(R.string.welcome_title_gr));
			((TextView) dialog.findViewById(R.id.tv_welcome_content))
					.setText(getString(R.string.welcome_content_gr));
			dialog.findViewById(R.id.image_en).setVisibility(View.GONE);
			dialog.findViewById(R.id.image_gr).setVisibility(View.VISIBLE);
		}

		dialog.findViewById(R.id.rootview).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Recording the dismissal lets onSaveInstanceState carry it across
						// recreation.
						dialog.dismiss();
						setDismissDialog(true);
					}
				});

		dialog.show();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
		// Read back by onRestoreInstanceState, which runs after onCreate has shown the welcome
		// dialog again.
		savedInstanceState.putBoolean("dismissDialog", getDismissDialog());
		// Only details that are still open are reopened after recreation.
		savedInstanceState.putString("callServiceData", mDialogCallServiceDetails.mDialog.isShowing() ? callServiceData : "");
	}

	// Restores the welcome dialog state and reopens the details dialog if one was shown
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		dismissDialog = savedInstanceState.getBoolean("dismissDialog");
		// getString returns null when the key is absent, which is why the check below tests for
		// null as well as empty.
		callServiceData = savedInstanceState.getString("callServiceData");
		// dialog is non-null here because onCreate has already called showWelcomeDialog.
		if(dismissDialog)
			dialog.dismiss();
		if(callServiceData!=null && !callServiceData.isEmpty()){
			// A fresh details dialog replaces the one built in initUI. The item click listener
			// reads this field, so later taps use the new one.
			mDialogCallServiceDetails = new DialogCallServiceDetails(this);
			mDialogCallServiceDetails.setData(callServiceData);
			mDialogCallServiceDetails.show();
		}
		
		// Cleared after use; the next row tap sets it again.
		callServiceData = "";
	}

	public Boolean getDismissDialog() {
		return dismissDialog;
	}

	public void setDismissDialog(Boolean dismissDialog) {
		this.dismissDialog = dismissDialog;
	}
	
	public String getCallServiceData() {
		return callServiceData;
	}


	public void setCallServiceData(String callServiceData) {
		this.callServiceData = callServiceData;
	}
}
