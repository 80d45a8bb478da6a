/*
 * Launches SelectLanguageActivity, confirms through the package manager that it is the app's
 * launcher activity, and then presses each language button on that same instance. After each press
 * it checks both the stored language and that MainActivity was started.
 */
package com.eltaria.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher, as the manifest registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

	@Test
	public void launcherStoresTheChosenLanguageAndOpensMain() {
		Activity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(activity.getPackageName());
		// get(0) takes the first activity that resolves for the launcher intent, which must be
		// this one.
		assertEquals(SelectLanguageActivity.class.getName(), activity.getPackageManager()
				.queryIntentActivities(launcher, 0).get(0).activityInfo.name);

		activity.findViewById(R.id.btn_greece).performClick();
		assertLanguageAndMainStarted(activity, NameSpace.LANGUAGE_GR);
		// Because getNextStartedActivity removes each intent it returns, the second check sees
		// only the start caused by the English button.
		activity.findViewById(R.id.btn_english).performClick();
		assertLanguageAndMainStarted(activity, NameSpace.LANGUAGE_EN);
	}

	private void assertLanguageAndMainStarted(Activity activity, String language) {
		assertEquals(language, PreferenceManager.getDefaultSharedPreferences(activity)
				.getString(NameSpace.SHARE_PREF_LANGUAGE, null));
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
