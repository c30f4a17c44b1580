/*
 * Robolectric tests of the settings and about screens, both opened from the main screen's options
 * menu. The settings test checks that choices reach Cache at once and show again on a newly opened
 * settings screen. The about test checks the data of the intents that the app links start.
 */
package air.com.llingo;

import air.com.llingo.activities.AboutUsActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.SettingsActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

	@Test
	public void settingsStoreDelayAndKeepAllClusters() throws Exception {
		MainActivity main = AppRun.launch();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		SettingsActivity settings = AppRun.next(main, SettingsActivity.class);

		Spinner delay = (Spinner) settings.findViewById(R.id.delay);
		// The spinner starts on "3 sec". Position 4 is "5 sec", and after 50 ms Cache holds 5.
		assertEquals("3 sec", delay.getSelectedItem());
		delay.setSelection(4);
		AppRun.run(50);
		assertEquals(5, Cache.getDelay(settings));
		((CheckBox) settings.findViewById(R.id.add_clusters)).performClick();
		settings.finish();

		shadowOf(main).clickMenuItem(R.id.action_settings);
		SettingsActivity reopened = AppRun.next(main, SettingsActivity.class);
		assertTrue(((CheckBox) reopened.findViewById(R.id.add_clusters)).isChecked());
		assertEquals("5 sec", ((Spinner) reopened.findViewById(R.id.delay)).getSelectedItem());
	}

	@Test
	public void aboutListsCourseAppsAndOpensTheChosenOne() throws Exception {
		MainActivity main = AppRun.launch();
		shadowOf(main).clickMenuItem(R.id.about);
		AboutUsActivity about = AppRun.next(main, AboutUsActivity.class);

		about.findViewById(R.id.voclab).performClick();
		assertTrue(shadowOf(about).getNextStartedActivity().getDataString().endsWith("id=air.com.voclab.voclabv2kor"));
		about.findViewById(R.id.list_apps).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView apps = (ListView) dialog.findViewById(R.id.list);
		// The dialog's list holds 21 apps, and row 9 starts an ACTION_VIEW intent whose data ends
		// with that app's id.
		assertEquals(21, apps.getAdapter().getCount());
		apps.performItemClick(apps.getAdapter().getView(9, null, apps), 9, 9);

		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith("id=air.com.llingo.kor_l65_trl"));
	}
}
