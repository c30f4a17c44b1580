/*
 * Shows an about screen whose links open app store pages. onCreate locks portrait on phones,
 * enables the Up button, and registers this activity as click listener for two app panels and an
 * apps button. It then hides these views on QNX or when FilesUtil reports the matching app
 * missing. onClick opens a fixed store page for either panel, or builds a dialog that lists
 * products and opens a store page derived from the tapped product's ISO code.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.R;
import air.com.llingo.adapters.AppsListAdapter;
import air.com.llingo.entities.Product;
import air.com.llingo.utils.FilesUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public class AboutUsActivity extends ActionBarActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passes null rather than savedInstanceState, so the superclass gets no saved state to
		// restore when the activity is recreated.
		super.onCreate(null);

		if (!Application.isTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Lets the hardware volume keys adjust the media stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// display Up button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.about_us));

		// Must run before the findViewById calls below, which return null until a layout is set.
		setContentView(R.layout.activity_about);

		LinearLayout phrasepack = (LinearLayout) findViewById(R.id.phrasepack);
		phrasepack.setOnClickListener(this);
		LinearLayout voclab = (LinearLayout) findViewById(R.id.voclab);
		voclab.setOnClickListener(this);
		Button apps = (Button) findViewById(R.id.list_apps);
		apps.setOnClickListener(this);

		// hide store links on BlackBerry 10 (QNX)
		if ("qnx".equals(System.getProperty("os.name"))) {
			phrasepack.setVisibility(View.GONE);
			voclab.setVisibility(View.GONE);
			apps.setVisibility(View.GONE);
		}
		
		// These checks run one after another and only ever hide views, so a view hidden by the QNX
		// check stays hidden even if the app check passes.
		if (!FilesUtil.hasVocLabApp("kor")) {
			voclab.setVisibility(View.GONE);
		}
		
		if (!FilesUtil.hasPhrasepackApp("kor")) {
			phrasepack.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up (home) is handled by going back and consuming the event. Any other item is passed to
		// the superclass, and its result is returned.
		boolean consume = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			consume = true;
			break;
		default:
			consume = super.onOptionsItemSelected(item);
		}
		return consume;
	}

	@Override
	public void onClick(View v) {
		// Only the three views registered in onCreate arrive here. Any other id matches no case
		// and does nothing.
		switch (v.getId()) {
		case R.id.phrasepack: {
			String url = "https://play.google.com/store/apps/details?id=air.com.phrasepack.pp_kor";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;
		}
		case R.id.voclab: {
			String url = "https://play.google.com/store/apps/details?id=air.com.voclab.voclabv2kor";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;
		}
		case R.id.list_apps: {
			// Builds a new dialog and adapter on every click instead of reusing one.
			AlertDialog dialog = createSelectionDialog();
			dialog.show();
			break;
		}
		}
	}

	private AlertDialog createSelectionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View view = this.getLayoutInflater().inflate(R.layout.apps_dialog, null);

		ListView listView = (ListView) view.findViewById(R.id.list);

		final AppsListAdapter listAdapter = new AppsListAdapter(this, R.id.app_name);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Store id is a fixed prefix, the product ISO and a fixed suffix; for example ISO
				// "fra" yields "air.com.llingo.fra_l65_trl".
				Product product = listAdapter.getItem(position);
				String url = "https://play.google.com/store/apps/details?id=air.com.llingo." + product.getIso()
						+ "_l65_trl";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		// The dialog holds only the inflated list, and tapping an item opens the store without
		// dismissing the dialog.
		builder.setView(view);
		return builder.create();
	}
}
