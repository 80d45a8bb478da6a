/*
 * Drives MainActivity under Robolectric: each test writes a language into the default shared
 * preferences, builds the activity, and then reads its dialogs through ShadowDialog and its list
 * rows straight from the adapter. The helpers build on one another. start seeds the preference and
 * launches the activity, lastWelcome finds the welcome dialog, openDetails dismisses it and clicks
 * a row, and text and drawableName read the resulting views. The expected numbers and strings are
 * those of the app's two services, so changing that data means changing these expectations.
 */
package com.eltaria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the main screen: welcome dialog, list, language toggle, details, call, recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> start(String language) {
		// commit() writes synchronously, so the language is stored before the activity below is
		// created and reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(NameSpace.SHARE_PREF_LANGUAGE, language).commit();
		// setup() takes the activity through create, start and resume, so its welcome dialog is
		// already shown when the controller is returned.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The welcome dialog shown last, that of the newest activity. */
	private Dialog lastWelcome() {
		// ShadowDialog keeps every dialog shown during the test, including those of recreated or
		// earlier activities, so the loop keeps the last dialog with a rootview; it returns null
		// if none has one.
		Dialog welcome = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.findViewById(R.id.rootview) != null)
				welcome = dialog;
		return welcome;
	}

	private View row(MainActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listview);
		// Asking the adapter directly with no convertView builds a fresh row, so rows can be read
		// without any layout or scrolling pass.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the welcome dialog away, then the row, and gives the details dialog. */
	private Dialog openDetails(MainActivity activity, int position) {
		lastWelcome().findViewById(R.id.rootview).performClick();
		ListView list = activity.findViewById(R.id.listview);
		// The row position is passed as the item id as well; these tests never check the id.
		list.performItemClick(row(activity, position), position, position);
		// This relies on the row click showing a new dialog; if it did not, the latest dialog
		// would still be the welcome.
		return ShadowDialog.getLatestDialog();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String drawableName(View parent) {
		ImageView image = parent.findViewById(R.id.img_cover);
		// The shadow records which resource the drawable was created from, and its entry name (for
		// example pn_116000) identifies the image without comparing bitmaps.
		return image.getResources().getResourceEntryName(
				shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void welcomeDialogShowsStoredLanguageClosesOnTapAndStaysClosedOnRecreate() {
		ActivityController<MainActivity> controller = start(NameSpace.LANGUAGE_GR);
		Dialog welcome = lastWelcome();
		assertTrue(welcome.isShowing());
		View root = welcome.findViewById(R.id.rootview);
		assertEquals(controller.get().getString(R.string.welcome_title_gr), text(root, R.id.tv_welcome_title));
		assertEquals(controller.get().getString(R.string.welcome_content_gr), text(root, R.id.tv_welcome_content));
		assertEquals(View.VISIBLE, root.findViewById(R.id.image_gr).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.image_en).getVisibility());

		root.performClick();
		assertFalse(welcome.isShowing());
		// After recreation, the last welcome dialog found must not be showing, so a tapped-away
		// welcome is not shown again.
		controller.recreate();
		assertFalse(lastWelcome().isShowing());

		// A second start in the same test overwrites the stored language and builds a new
		// activity, whose welcome is now the last one found.
		start(NameSpace.LANGUAGE_EN);
		root = lastWelcome().findViewById(R.id.rootview);
		assertEquals("Welcome", text(root, R.id.tv_welcome_title));
		assertEquals(View.VISIBLE, root.findViewById(R.id.image_en).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.image_gr).getVisibility());
	}

	@Test
	public void listShowsEveryServiceOfTheDataInTheStoredLanguage() {
		MainActivity activity = start(NameSpace.LANGUAGE_EN).get();
		assertEquals(2, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
		View row = row(activity, 1);
		assertEquals("116111", text(row, R.id.tv_phone_number));
		assertEquals("Child helpline", text(row, R.id.tv_des_short));
		assertEquals("pn_116111", drawableName(row));
	}

	@Test
	public void languageToggleNamesTheOtherLanguageAndSwitchesTheRows() {
		MainActivity activity = start(NameSpace.LANGUAGE_EN).get();
		TextView toggle = activity.findViewById(R.id.tv_language);
		// The toggle is labelled with the language it switches to, not the current one: English
		// shows "Greek".
		assertEquals("Greek", toggle.getText().toString());

		toggle.performClick();
		assertEquals("English", toggle.getText().toString());
		assertEquals("Γραμμή για εξαφανισμένα παιδιά", text(row(activity, 0), R.id.tv_des_short));

		toggle.performClick();
		assertEquals("Greek", toggle.getText().toString());
		assertEquals("Hotline for missing children", text(row(activity, 0), R.id.tv_des_short));
	}

	@Test
	public void tappedRowOpensItsDetails() {
		Dialog details = openDetails(start(NameSpace.LANGUAGE_EN).get(), 0);
		assertTrue(details.isShowing());
		View root = details.findViewById(R.id.layout_top);
		assertEquals("116000", text(root, R.id.tv_phone_number));
		assertEquals("Hotline for missing children", text(root, R.id.tv_des_short));
		assertEquals("pn_116000", drawableName(root));
		// getLastLoadData returns the HTML given to loadData; passing it as the assertion message
		// shows the page when the check fails.
		String html = shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadData().data;
		assertTrue(html, html.contains("European hotline for missing children"));
	}

	@Test
	public void callButtonDialsTheServiceNumber() {
		MainActivity activity = start(NameSpace.LANGUAGE_EN).get();
		openDetails(activity, 1).findViewById(R.id.btn_call).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue of started activities.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:116111", call.getDataString());
	}

	@Test
	public void recreationReopensTheDetailsWithoutTheDismissedWelcome() {
		ActivityController<MainActivity> controller = start(NameSpace.LANGUAGE_EN);
		openDetails(controller.get(), 0).cancel();
		controller.recreate();
		// If the latest dialog is still the welcome, recreation showed no new details dialog for
		// the cancelled row.
		assertEquals("closed details stay closed", lastWelcome(), ShadowDialog.getLatestDialog());

		openDetails(controller.get(), 1);
		// This time the details dialog is still open when the activity is recreated, so the new
		// activity is expected to show it again for row 1.
		controller.recreate();

		Dialog details = ShadowDialog.getLatestDialog();
		assertTrue(details.isShowing());
		assertEquals("116111", text(details.findViewById(R.id.layout_top), R.id.tv_phone_number));
		assertFalse(lastWelcome().isShowing());
	}
}
