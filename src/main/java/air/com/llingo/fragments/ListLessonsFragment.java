package air.com.llingo.fragments;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.QuizzesActivity;
import air.com.llingo.activities.StoreActivity;
import air.com.llingo.adapters.LessonsListAdapter;
import air.com.llingo.entities.Lesson;
import air.com.llingo.entities.LessonsListItem;
import air.com.llingo.entities.Stages;
import air.com.llingo.utils.FilesUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The lesson list of the main screen, under its stage headers. On the first run it fills the
 * database from the content files. A tap on an open lesson starts it; a lesson of a locked or not
 * yet downloaded stage shows the store prompt.
 */
@SuppressLint("ValidFragment") public class ListLessonsFragment extends Fragment implements AdapterView.OnItemClickListener {

	public int mLessonId;
	public String mLessonName;
	public ListView list;
	public LessonsListAdapter mAdapter;
	public View llingoStore;

	private final MainActivity mActivity;

	/** What a screen rebuilt from saved state makes; MainActivity removes it for a new one. */
	public ListLessonsFragment() {
		mActivity = null;
	}

	public ListLessonsFragment(MainActivity activity) {
		mActivity = activity;
		if (!Cache.getCachedFlag(activity)) {
			FilesUtil.parseItemsAndLessonsXml(activity);
			Cache.setCachedFlag(activity, true);
		}
		mAdapter = new LessonsListAdapter(activity, Lesson.getList(), R.id.lessom_name);
		Lesson lesson = getSelectedLesson();
		mLessonId = lesson.getLessonId();
		mLessonName = lesson.getName();
	}

	/**
	 * Trial lessons are always open; any other lesson once its stage is available and downloaded.
	 */
	public static boolean isOpen(Context context, int lessonId) {
		int stage = Stages.calculateStageNumberForList(lessonId);
		return stage == 0 || (Cache.isStageAvailable(stage, context) && !Cache.getLastDownloadedDate(stage, context).equals(""));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list_lessons, container, false);
		list = (ListView) rootView.findViewById(R.id.lessons_list);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);
		list.setSelection(Cache.getFirstVisiblePosition(getActivity()));
		llingoStore = rootView.findViewById(R.id.llingo_store);
		llingoStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, StoreActivity.class));
			}
		});
		return rootView;
	}

	/**
	 * The lesson saved by the last tap, or the first lesson when a header or nothing was saved.
	 */
	public Lesson getSelectedLesson() {
		LessonsListItem item = mAdapter.getItem(Cache.getSelectedPosition(mActivity));
		return item.getType() == LessonsListItem.Type.Lesson ? item.getLesson() : mAdapter.getItem(1).getLesson();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LessonsListItem item = mAdapter.getItem(position);
		if (item.getType() != LessonsListItem.Type.Lesson) return;
		Cache.saveSelectedLesson(position, mActivity);
		mLessonId = item.getLesson().getLessonId();
		mLessonName = item.getLesson().getName();
		boolean open = isOpen(mActivity, mLessonId);
		llingoStore.setVisibility(open ? View.GONE : View.VISIBLE);
		if (open || Application.isTablet) startLesson(mLessonId);
	}

	/**
	 * Phones open the lesson menu screen; large screens show it in the pane beside the list.
	 */
	public void startLesson(int lessonId) {
		if (Application.isTablet) {
			mActivity.quizzesFragment = new QuizzesFragment(lessonId, mLessonName);
			mActivity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.quizzes, mActivity.quizzesFragment, "1").commit();
		} else {
			Intent intent = new Intent(mActivity, QuizzesActivity.class);
			intent.putExtra("lessonId", lessonId);
			intent.putExtra("lessonName", mLessonName);
			startActivity(intent);
		}
	}
}
