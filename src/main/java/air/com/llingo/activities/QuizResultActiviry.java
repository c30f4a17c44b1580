/*
 * Shows the result screen after a quiz ends: it logs the score, caches the success percentage, and
 * animates a red/green pie chart from an even split to the wrong/correct counts. It also lists the
 * words answered wrongly. Those words are read from the static QuizActivity.wrongItems list, which
 * QuizActivity must fill before starting this screen. Tapping a word records its position, shows
 * its transcription or translation and plays its audio. The transcription icon flips between those
 * two texts and stores the choice through Cache.setScriptMode, the same setting SettingsActivity's
 * script checkbox writes.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.LessonLog;
import air.com.llingo.utils.AutoResizeTextView;
import air.com.llingo.utils.BlackberryUtil;
import air.com.llingo.utils.FilesUtil;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class QuizResultActiviry extends ActionBarActivity implements AdapterView.OnItemClickListener {

    private int lessonId;
    /**
     * Stays -1 until onItemClick runs, so the transcription toggle does nothing before a word is
     * chosen; it only changes through list clicks, which exist only when wrongItems is non-empty.
     */
    private int currentPosition; //-1 - play nothing
    private boolean isPhonetic; //phonetic character or translation
    /**
     * Assigned only in the non-empty branch of onCreate; the currentPosition guard keeps every
     * later use behind a list click, so it is set by then.
     */
    private AutoResizeTextView answer;
    private int typeQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Application.isTablet) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
           }
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         setVolumeControlStream(AudioManager.STREAM_MUSIC);
         getSupportActionBar().setTitle(getString(R.string.list_of_mistakes));
       Intent intent=getIntent();
         // Missing extras fall back to 0, so a bare intent logs and caches a result for lesson 0
         // with no answers.
         lessonId = intent.getIntExtra("id", 0);
         typeQuiz=intent.getIntExtra("type", 0) ;
        int wrongN=intent.getIntExtra("wrong", 0) ;
        int correctN=intent.getIntExtra("correct",0) ;
        // The counts are logged before the layout is inflated, once per quiz: a screen rebuilt
        // after rotation brings saved state and logs nothing. The ratio below is only what is
        // shown and cached.
        if (savedInstanceState == null) LessonLog.saveLog(lessonId, typeQuiz, wrongN, correctN);
        setContentView(R.layout.quiz_result);
        TextView ratio=(TextView) findViewById(R.id.ratio);
        isPhonetic= Cache.getScriptMode(this);
        // The quotient is truncated, not rounded: 3 correct of 4 gives 75, 2 of 3 gives 66.666…
        // and so 66. With no answers 0/0 is NaN, and casting NaN to int yields 0.
        int ratioN=(int)((double)correctN/(wrongN+correctN)*100);
        ratio.setText(String.format(getString(R.string.success_ratio), ratioN)+"%");
        setChart(correctN,wrongN);
        Cache.saveResult(lessonId, ratioN, this);

        ListView wordsList =(ListView)findViewById(R.id.words);
        wordsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wordsList.setOnItemClickListener(this);
        // The adapter is built only when there are wrong words; otherwise the list and its header
        // are hidden, and answer stays unassigned.
        if (QuizActivity.wrongItems.size() != 0){

            ArrayList<String> words=new ArrayList<String>();

            for (int i =0; i<QuizActivity.wrongItems.size();i++){
                // Each row's index matches its index in wrongItems, which onItemClick and the
                // toggle rely on to look the item up again.
                words.add(i,QuizActivity.wrongItems.get(i).getLocaleWord());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.word_item,R.id.text,words);
            wordsList.setAdapter(adapter);
            answer=(AutoResizeTextView)findViewById(R.id.translation);
            answer.setText("");

        }else {
            wordsList.setVisibility(View.GONE);
            findViewById(R.id.list_m).setVisibility(View.GONE);
        }
        // Runs after the list setup, so on BlackBerry the list header is hidden whichever branch
        // ran.
        bbScreenAdjustments();

        currentPosition=-1;
        ImageView transcription=(ImageView)findViewById(R.id.transcription);
        if(FilesUtil.hasTranscription("kor")) {


            transcription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition!=-1) {
                        if (isPhonetic) {
                            // The toggle shows the other text and flips isPhonetic: phonetic mode
                            // switches to the translation, otherwise to the transcription.
                            answer.setText(QuizActivity.wrongItems.get(currentPosition).getTranslationWord());
                            isPhonetic = false;
                        } else {
                            answer.setText(QuizActivity.wrongItems.get(currentPosition).getTranscription());
                            isPhonetic = true;
                        }
                        Cache.setScriptMode(getApplicationContext(), isPhonetic);
                    }
                }
            });
        }else{
            transcription.setVisibility(View.GONE);
        }
    }
    /**
     * Both slices start at value 1, so the chart first draws two equal halves. Only when the
     * bounce-in of the chart view ends are their targets set to the real counts and animated over
     * 1000 ms, after which the ratio text is shown and slides in. For example, 3 wrong and 7
     * correct animate from 50/50 to 30/70.
     */
    private void setChart(int correct,int wrong){

        PieChartView chart=(PieChartView)findViewById(R.id.chart);
        List<SliceValue> values=new ArrayList<SliceValue>();
        final SliceValue red=new SliceValue(1, ChartUtils.COLOR_RED);
        values.add(red);
        final SliceValue green=new SliceValue(1,ChartUtils.COLOR_GREEN);
        values.add(green);
        PieChartData data=new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOutside(false);
        chart.setPieChartData(data);
        YoYo.with(Techniques.BounceInDown).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                red.setTarget(wrong);
                green.setTarget(correct);
                chart.startDataAnimation(1000);
                ((TextView)findViewById(R.id.ratio)).setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInRight).duration(700).playOn(findViewById(R.id.ratio));
            }
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).duration(1500).playOn(findViewById(R.id.chart));
    }
    /**
     * On a BlackBerry model this hides the mistakes header and the ratio, gives the block a
     * minimum height of 100 and enlarges the translation text to 30 with tight padding.
     */
    private void bbScreenAdjustments(){
        if (BlackberryUtil.isBBQModel(this)) {
            TextView tview = (TextView)findViewById(R.id.list_m);
            tview.setVisibility(View.GONE);
            TextView ratio = (TextView)findViewById(R.id.ratio);
            ratio.setVisibility(View.GONE);
            ((RelativeLayout)findViewById(R.id.block)).setMinimumHeight(100);
            TextView word = (TextView)findViewById(R.id.translation);
            word.setTextSize(30);
            word.setPadding(2, 2, 2, 2);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quiz_result_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // There is no break, so after restarting the quiz control falls through to finish();
            // every menu item, including home, closes this screen. The wrong list is replaced with
            // a fresh one so the new run collects its own mistakes.
            case R.id.repeat:
                QuizActivity.wrongItems=new  ArrayList<>();
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("lessonId",lessonId);
                intent.putExtra("type", typeQuiz) ;
                startActivity(intent);
            default:
        }

        finish();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored first so a later tap on the transcription icon toggles text for
        // this same word.
        currentPosition=position;
        if (isPhonetic)
            answer.setText(QuizActivity.wrongItems.get(currentPosition).getTranscription());
        else
            answer.setText(QuizActivity.wrongItems.get(currentPosition).getTranslationWord());

        FilesUtil.playAudio(QuizActivity.wrongItems.get(position).getAdaptiveResId(),
                QuizActivity.wrongItems.get(position).isTrial(), this, null);
    }
}
