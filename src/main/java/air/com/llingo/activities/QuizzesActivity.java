/*
 * Hosts the quiz list for one lesson inside a QuizzesFragment built from the lessonId and
 * lessonName extras. Its overflow menu leads to settings, about, store, bookmarks, logs, back to
 * lessons, or a full quit of the app. It extends the purchase base activity, sets that class's
 * isQuizzesActivity flag, and passes activity results to the inherited mHelper.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.R;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.fragments.QuizzesFragment;
import air.com.llingo.utils.BlackberryUtil;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Timer;
import java.util.TimerTask;

public class QuizzesActivity extends BasicPurchaseActivity{
    private static final String TAG = "air.com.llingo.activities.QuizzesActivity";
    private QuizzesFragment quizzesFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so it is already in place while the superclass's
        // onCreate runs.
        isQuizzesActivity = true;
        super.onCreate(savedInstanceState);

        if (!Application.isTablet) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_quizzes);
        Intent intent=getIntent();
        int lessonId = intent.getIntExtra("lessonId",0);
        String lessonName = intent.getStringExtra("lessonName");
        // The title reads "Lesson 5:" style text from the lesson id, with the lesson name as
        // subtitle; a missing id shows 0.
        getSupportActionBar().setTitle(getResources().getString(R.string.lesson)+" "+lessonId+":");
        getSupportActionBar().setSubtitle(lessonName);
        quizzesFragment=new QuizzesFragment(lessonId, lessonName);
        // A screen rebuilt from saved state gets its fragment back, so it is added only once.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.container,quizzesFragment).commit();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the quizzes_menu; this adds items to the action bar if it is present.

        SubMenu sub = menu.addSubMenu("");
        sub.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        sub.getItem().setIcon(R.drawable.menu_icon);
        getMenuInflater().inflate(R.menu.quizzes_menu, sub);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.about) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.store) {
            Intent intent = new Intent(this, StoreActivity.class);
            startActivity(intent);
        } else if (id ==R.id.bookmark){
            Intent intent = new Intent(this, ExplorerActivity.class);
            intent.putExtra(Bookmark.BOOKMARKS,true);
            startActivity(intent);
        } else if (id ==R.id.logs){
            Intent intent = new Intent(this, LessonLogActivity.class);
            startActivity(intent);
        }else if (id == R.id.quit) {
            // The process is killed 500 ms after finish() on a Timer thread, giving the finish a
            // moment to proceed before the whole app ends.
            finish();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                }
            }, 500);
            handled = super.onOptionsItemSelected(item);
        }else if (id == R.id.lessons ) {
            finish();
            handled = super.onOptionsItemSelected(item);
        } else if (id == android.R.id.home) {
            // Home returns at once as handled, using the same back behaviour as the hardware
            // button.
            onBackPressed();
            return handled;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public void openBBLink() {
        // The store page path is built by appending the key BlackberryUtil returns for "kor" to
        // the app world content URL, then opened with a generic view intent.
        String url = "http://appworld.blackberry.com/webstore/content/"+ BlackberryUtil.getBBWorldLink ("kor");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data )
    {
        // Pass on the activity result to the helper for handling
        if ( !mHelper.handleActivityResult ( requestCode, resultCode, data ) ) {
            super.onActivityResult ( requestCode, resultCode, data );
        }
    }
}
