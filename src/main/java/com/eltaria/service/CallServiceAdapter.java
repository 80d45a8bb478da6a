/*
 * Feeds a list view from a JSON array read from the app's assets file data.txt, one row per array
 * element. Each row shows a drawable found by name from the phone number, the number itself, and a
 * short description chosen by the language stored in default shared preferences. The row's JSON
 * text is stored as the view tag, so a click handler can pass it on without going back to the
 * adapter.
 */
package com.eltaria.service;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CallServiceAdapter extends BaseAdapter {
	Context mContext;
	JSONArray mData;
	LayoutInflater mInflater;
	
	public CallServiceAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Must run before any rows appear. Until it succeeds, mData is null and getCount reports zero,
	 * so a failed read or parse leaves an empty list.
	 */
	public void initData(){
		try{
			InputStream inputStream = mContext.getAssets().open("data.txt");
			String inputString = IOUtils.toString(inputStream);
			inputStream.close();
			mData = new JSONArray(inputString);
			notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the JSON element; callers get row data from the view
		// tag instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
			convertView = mInflater.inflate(R.layout.row_call_service, null);
		
		// set data info
		try {
			JSONObject callJSON = mData.getJSONObject(position);
			// The number also names the image, e.g. 1410 looks up pn_1410 among drawables;
			// getIdentifier returns 0 when no drawable has that name.
			String phoneNumber = callJSON.getString(NameSpace.phone_number);
			((ImageView) convertView.findViewById(R.id.img_cover))
					.setImageResource(mContext.getResources().getIdentifier(
							"pn_" + phoneNumber, "drawable",
							mContext.getPackageName()));
			((TextView) convertView.findViewById(R.id.tv_phone_number))
					.setText(phoneNumber);

			String language = PreferenceManager.getDefaultSharedPreferences(
					mContext).getString(NameSpace.SHARE_PREF_LANGUAGE,
					NameSpace.LANGUAGE_EN);
			// The key is des_short_ plus the language code, e.g. des_short_gr.
			String desShort = callJSON.getString(NameSpace.des_short_ + language);
			((TextView) convertView.findViewById(R.id.tv_des_short))
					.setText(desShort);
			
			convertView.setTag(callJSON.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

}
