/*
 * Edits user settings stored in Cache: quiz answer delay, script mode, banner hiding, showing all
 * clusters, and grammar in English. Each widget is first set from its stored value, then given a
 * listener that writes changes straight back. The language button opens the system locale
 * settings. When that returns, the app's locale globals are recomputed and this activity restarts
 * so its strings reload.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.Grammar;
import air.com.llingo.utils.BlackberryUtil;
import air.com.llingo.utils.FilesUtil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import java.util.Locale;

public class SettingsActivity extends ActionBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Spinner labels, one per selectable delay; the position-to-seconds mapping in onCreate and
     * onItemSelected depends on this order.
     */
    String [] data = {"none", "1 sec","2 sec", "3 sec", "5 sec",
            "10 sec"};
    static final int ACTION_LOCALE_SETTINGS = 13;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is dropped, so every view is set again from Cache values, never from the
        // previous instance.
        super.onCreate(null);
        if (!Application.isTablet) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
           }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.action_settings));
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_settings);

        Spinner spinner = (Spinner) findViewById(R.id.delay);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPrompt("Answer Delay Quiz: ");
        int delay = Cache.getDelay(this);
        // Inverse of onItemSelected: delays 0 to 3 seconds equal their positions, 5 maps to
        // position 4 and 10 to position 5. Because the two mappings match, an initial selection
        // callback writes back the same delay.
        if (delay==5) spinner.setSelection(4);
        else if(delay==10)spinner.setSelection(5);
             else spinner.setSelection(delay);
        spinner.setOnItemSelectedListener(this);

        CheckBox scriptMode =(CheckBox)findViewById(R.id.script);
        // The checkbox is hidden when no "kor" transcription exists, but its checked state is
        // still loaded.
        if(!FilesUtil.hasTranscription("kor"))      scriptMode.setVisibility(View.GONE);
        scriptMode.setChecked(Cache.getScriptMode(this));

        CheckBox banner = (CheckBox)findViewById(R.id.hide_banner);
        banner.setChecked(Cache.getBannerMode(this));

        CheckBox addClusters = (CheckBox)findViewById(R.id.add_clusters);
        addClusters.setChecked(Cache.isShowAllClusters(this));

        CheckBox grammarInEnglish = (CheckBox)findViewById(R.id.show_grammar_in_english);
        Grammar.GRAMMAR_IN_ENGLISH_STATE grammarInEnglishState = Cache.getGrammarInEnglishState(this);
        // The grammar-in-English option appears only when Cache reports the YES state; its stored
        // check value is loaded in every case.
        if (grammarInEnglishState == Grammar.GRAMMAR_IN_ENGLISH_STATE.YES) {
            grammarInEnglish.setVisibility(View.VISIBLE);
        } else {
            grammarInEnglish.setVisibility(View.GONE);
        }
        grammarInEnglish.setChecked(Cache.isGrammarInEnglishChecked(this));

        // Listeners are attached only after all setChecked calls, so loading the stored values
        // does not trigger writes back to Cache.
        scriptMode.setOnCheckedChangeListener(this);
        banner.setOnCheckedChangeListener(this);
        addClusters.setOnCheckedChangeListener(this);
        grammarInEnglish.setOnCheckedChangeListener(this);

        Button language=(Button)findViewById(R.id.change_language);
        language.setOnClickListener(this);

        Button account=(Button)findViewById(R.id.bt_account);
        account.setOnClickListener(this);

        // The banner option is hidden on tablets and BlackBerry models.
        if (Application.isTablet || BlackberryUtil.isBBQModel(this)) {
            ((CheckBox)findViewById(R.id.hide_banner)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_language: {
                // The request code is the class constant, so onActivityResult can tell this return
                // apart.
                startActivityForResult(new Intent(Settings.ACTION_LOCALE_SETTINGS), ACTION_LOCALE_SETTINGS);
                break;
            }
            case R.id.bt_account:{
                Intent intent = new Intent(this, AccountActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so the locale is recomputed however the system settings
        // screen was left.
        if (requestCode == ACTION_LOCALE_SETTINGS) {
            Log.i("air.com.llingo.Settings", "Ok intent 0");
            Log.i("air.com.llingo.Settings", "Ok intent");
            // Takes the first two characters of the default locale's string form, e.g. "en_US"
            // becomes "en", and maps them through FilesUtil.mainLocales.
            String code = Locale.getDefault().toString().substring(0, 2);
            Application.LOCALE = FilesUtil.mainLocales(code);
            Application.KEY_LOCALE_WORD = FilesUtil.getLanguageKeyForItems(Application.LOCALE);
            // The activity restarts with its own intent so the layout is inflated again under the
            // new locale.
            Intent intent = getIntent();
            finish();
            startActivity (intent);
        }
    }

    private AlertDialog createSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A one-element array lets the anonymous click listener update the choice; it starts at
        // the saved language index.
        final int[] selectedPosition = { Cache.getLanguageNumber(this) };
        builder.setTitle(R.string.select_language)
                .setSingleChoiceItems(R.array.languages, selectedPosition[0],
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                selectedPosition[0] = i;
                            }
                        })
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String selected = getResources().getStringArray(R.array.languages)[selectedPosition[0]];
                                String code = FilesUtil.getLanguageKey(selected);
                                // The code is joined to its upper-cased copy, e.g. "de" gives the
                                // string "de_DE".
                                Locale locale = new Locale(code + "_" + code.toUpperCase());
                                Locale.setDefault(locale);
                                Configuration config = new Configuration();
                                config.locale = locale;
                                getApplicationContext().getResources().updateConfiguration(config, null);
                                Cache.saveLanguage(SettingsActivity.this, selectedPosition[0]);
                                Application.LOCALE = code;
                                Application.KEY_LOCALE_WORD = FilesUtil.getLanguageKeyForItems(Application.LOCALE);
                                // After saving the index and updating the globals, MainActivity is
                                // started with CLEAR_TOP and NEW_TASK, so activities above it are
                                // cleared and the screens are rebuilt under the new locale.
                                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
        return builder.create();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.script:
                // This is the same script-mode setting the quiz result screen toggles from its
                // transcription icon.
                Cache.setScriptMode(this,isChecked);
                break;
            case R.id.hide_banner:
                Cache.setBannerMode(this,isChecked);
                break;
            case R.id.add_clusters:
                Cache.setShowAllClusters(this,isChecked);
                break;
            case R.id.show_grammar_in_english:
                Cache.setCheckedGrammarInEnglish(this,isChecked);
                break;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Positions 4 and 5 store 5 and 10 seconds; every other position stores its own index as
        // seconds.
        switch (pos) {
            case 4:
                Cache.saveQuizDelay(this, 5);
                break;
            case 5:
                Cache.saveQuizDelay(this, 10);
                break;
            default:
                Cache.saveQuizDelay(this, pos);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Home behaves like back; any other item goes to the superclass.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }
}
