/*
 * Shows the user's lesson log as a long-pressable list and as a seven-column bar chart of quiz
 * counts per day. onCreate starts a worker thread that loads the logs, signals a Handler so init
 * builds the list on the UI thread, and then builds the chart from day-bucket count queries. The
 * finished chart is handed back to the UI thread. Deleting an entry restarts the activity so that
 * both the list and the chart are reloaded.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.R;
import air.com.llingo.activeandroid.util.SQLiteUtils;
import air.com.llingo.adapters.LogsAdapter;
import air.com.llingo.entities.LessonLog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class LessonLogActivity extends ActionBarActivity {
	
	/**
	 * Filled by the worker thread before it signals the handler, so init always sees it loaded.
	 * The delete dialog indexes it by list position, which matches because the adapter is filled
	 * from it in the same order.
	 */
	private List<LessonLog> mItems;
	private ColumnChartData data;
	private ColumnChartView chart;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_lessonlog);
		
		if (!Application.isTablet) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Created on the UI thread, so handleMessage and therefore init run there, not on the
		// worker that sends the message.
		final Handler initHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				init();
				return false;
			}
		});
		
		// Load the logs off the UI thread, then build the list on it
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				mItems = LessonLog.getLogs();
				// The message is sent before the chart is built, so the list can appear while the
				// seven count queries still run.
				initHandler.sendEmptyMessage(0);
				// Still on the worker thread; makeChart posts only the final view update to the UI
				// thread.
				makeChart();
			}
		});
		thread.start();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_lessonlog, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// The action bar's up arrow acts like Back; the settings item is consumed without
			// doing anything.
			this.onBackPressed();
		} else if (id == R.id.action_settings) {
		} else return super.onOptionsItemSelected(item);
		return true;
	}
	
	 /**
	  * Returns the start of the current UTC day (epoch millis rounded down to a whole day) shifted
	  * by inDays days, as a string for query arguments. Example: time 200,000,000 gives
	  * 200,000,000 % 86,400,000 = 27,200,000, so midnight is 172,800,000; with inDays 2 the result
	  * is "345600000".
	  */
	 public static String timeInMillisFromEpochString(int inDays) {
		    // 86400_000 = 60 * 60 * 24 * 1000
		    long time = new Date().getTime();
		    Date date = new Date(time - time % 86400000);
		    
		    long value = date.getTime() + inDays * 60 * 60 * 24 * 1000;

		    return value + "";
		}
	 
	/**
	 * Counts logs in one day bucket. Day 0 counts everything stamped before today's UTC midnight.
	 * Any other day n counts stamps strictly between midnight+(n-1) days and midnight+n days, so
	 * day 1 is today.
	 */
	private int reviewNumbers(int inDays) {
		int retVal;
		if (inDays == 0) retVal = SQLiteUtils.intQuery("SELECT count(*) FROM LessonLog WHERE timest < ?", new String[]{timeInMillisFromEpochString(inDays)});
		else retVal = SQLiteUtils.intQuery("SELECT count(*) FROM LessonLog WHERE timest < ? and timest > ?", new String[]{timeInMillisFromEpochString(inDays), timeInMillisFromEpochString(inDays -1)});
		return retVal;
	}
	
	
	private void makeChart() {
		List<Column> columns = new ArrayList<Column>();
		
		// One single-value column per day bucket 0 to 6. Labels show only when a column is
		// selected.
		for (int i = 0; i < 7; i++) {
			List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
			Log.i("tdbstamp", timeInMillisFromEpochString(i));
			SubcolumnValue subcolumn = new SubcolumnValue(reviewNumbers(i), Color.BLUE);
			values.add(subcolumn);
			Column column = new Column(values);
			column.setHasLabels(true);
			column.setHasLabelsOnlyForSelected(true);
			columns.add(column);
		}
		
		data = new ColumnChartData(columns);
		
		data.setStacked(true);
		
		Axis axisX = new Axis();
		Axis axisY = new Axis().setHasLines(true);
		
		axisX.setName("Date");
		axisY.setName("Number of Quizzes");
		
		data.setAxisXBottom(axisX);
		data.setAxisYLeft(axisY);
		// The chart view may only be touched on the UI thread, while this method runs on the
		// worker.
		runOnUiThread(new Runnable() {
			public void run() {
				chart = (ColumnChartView) findViewById(R.id.chart);
				chart.setColumnChartData(data);
			}
		});
	}
	
	
	private void init() {
    	
    	final ListView logsList = (ListView) findViewById(R.id.logs);
		logsList.setEmptyView(findViewById(R.id.empty_view));
		
				final LogsAdapter adapter = new LogsAdapter(this, R.layout.word_item);
				adapter.addAll(mItems);
				
				logsList.setAdapter(adapter);
				
				
				
				logsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					
					@Override
					public boolean onItemLongClick(AdapterView<?> parent, View view,
							final int position, long id) {
						
						final AlertDialog.Builder alertDialog = new AlertDialog.Builder(LessonLogActivity.this);
			            // Setting Dialog Message
			            alertDialog.setMessage("Confirm Removal");
			     

			            // Setting Dialog Title
			            alertDialog.setTitle("Remove Bookmark");
			     
			            // Setting OK Button
			            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			                @Override
							public void onClick(DialogInterface dialog, int which) {
			                	// position indexes mItems, which holds the same entries in the
			                	// same order as the adapter.
			                	LessonLog.deleteLog(mItems.get(position).getId());
			                	logsList.invalidateViews();
			                	
			                	
			                	// Restart the activity to reload the logs
			                	Intent intent = getIntent();
			                	// Finishing and restarting with the same intent reruns onCreate,
			                	// which reloads both the list and the chart from the database.
			                	finish();
			                	startActivity(intent);
			                }
			         	});
			     
			        // Setting Cancel Button
			            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			       			public void onClick(DialogInterface dialog, int which) {
			       				dialog.cancel();
			                  }
			         	});
			        alertDialog.show();	
			        
			        return true;
					}
				});
				
				// Tries to preselect the first row. Any exception, such as one from having no
				// rows, is dropped so the screen still opens.
				logsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				try{
				adapter.getView(0, null, null).setSelected(true);
				logsList.setSelection(0);
				logsList.setItemChecked(0, true);
				adapter.notifyDataSetChanged();
				
				}catch (Exception e) {
					
				}
				
	}

}
