/*
 * Lets the user pick Greek or English and stores that code under the language preference the rest
 * of the app reads. It then opens MainActivity.
 */
package com.eltaria.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

public class SelectLanguageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_language);
		
		findViewById(R.id.btn_greece).setOnClickListener(onSelectLanguageLitener);
		findViewById(R.id.btn_english).setOnClickListener(onSelectLanguageLitener);
	}
	
	View.OnClickListener onSelectLanguageLitener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// commit writes synchronously, so the new value is stored before MainActivity reads
			// it.
			if(v.getId() == R.id.btn_greece)
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_GR).commit();
			else if(v.getId() == R.id.btn_english)
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(NameSpace.SHARE_PREF_LANGUAGE, NameSpace.LANGUAGE_EN).commit();
			
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			// This activity is not finished, so it stays beneath MainActivity in the back stack.
			startActivity(intent);
		}
	};
}
