/*
 * Builds a lesson list with stage header rows mixed in and renders it with two layouts. The
 * constructor copies the lessons into mLessons and inserts Stage headers. getCount, getItem and
 * getView all read mLessons rather than ArrayAdapter's own storage, which stays empty. For lesson
 * rows, fillViewForLesson picks an icon and subtitle from what Cache reports: the last result,
 * whether the stage is available, and the download state.
 */
package air.com.llingo.adapters;

import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.Lesson;
import air.com.llingo.entities.LessonsListItem;
import air.com.llingo.entities.Stage;
import air.com.llingo.entities.Stages;
import air.com.llingo.utils.TimeUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LessonsListAdapter extends ArrayAdapter<LessonsListItem> {
	private List<LessonsListItem> mLessons = new ArrayList<LessonsListItem>();
	private final Context mContext;

	public LessonsListAdapter(final Context context, final List<Lesson> lessons, final int textViewResourceId) {
		super(context, textViewResourceId);
		mContext = context;
		generateStages(lessons);
	}

	/**
	 * Headers are inserted after the lessons are added, so each index counts rows already
	 * inserted. With 80 lessons, Stage 1 sits at 0, the first 35 lessons at 1 to 35, Stage 2 at
	 * 36, the next 35 lessons at 37 to 71 and Stage 3 at 72. An add whose index exceeds the
	 * current size throws and is caught, so fewer than 35 lessons leave only the Stage 1 header.
	 */
	private void generateStages(final List<Lesson> lessons) {
		try {
			mLessons.addAll(lessons);
			mLessons.add(0, new Stage(Stages.STAGE1));
			mLessons.add(36, new Stage(Stages.STAGE2));
			mLessons.add(72, new Stage(Stages.STAGE3));
		} catch (final Exception e) {
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LessonsListItem lessonsListItem = mLessons.get(position);
		ViewHolder holder;
		View v = convertView;
		// A recycled view is reused only when its holder type matches this row, because the header
		// and lesson layouts hold different child views; otherwise a fresh view and holder are
		// inflated.
		if (v != null && ((ViewHolder)v.getTag()).type == lessonsListItem.getType()) {
			holder = (ViewHolder)v.getTag();
		} else {
			holder = new ViewHolder();
			if (lessonsListItem.getType() == LessonsListItem.Type.Lesson) {
				v = inflateViewForLesson(holder);
			} else {
				v = inflateViewForHeader(holder);
			}

		}

		if (lessonsListItem.getType() == LessonsListItem.Type.Lesson) {
			fillViewForLesson(lessonsListItem.getLesson(), holder, position);
		} else {
			fillViewForHeader(holder, lessonsListItem);
		}
		return v;
	}

	private View inflateViewForHeader(final ViewHolder holder) {
		final LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = vi.inflate(R.layout.lesson_header, null);
		holder.lessonHeaderTitle = (TextView)v.findViewById(R.id.lessons_header_text);
		holder.type = LessonsListItem.Type.Header;
		v.setTag(holder);
		return v;
	}

	private View inflateViewForLesson(final ViewHolder holder) {
		final LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = vi.inflate(R.layout.lesson_item, null);
		holder.lessonName = (TextView)v.findViewById(R.id.lessom_name);
		holder.lessonGrammar = (TextView)v.findViewById(R.id.lessom_grammar);
		holder.icon = (ImageView)v.findViewById(R.id.icon);
		holder.type = LessonsListItem.Type.Lesson;
		v.setTag(holder);
		return v;
	}

	private void fillViewForHeader(final ViewHolder holder, final LessonsListItem lessonsListItem) {
		holder.lessonHeaderTitle.setText(mContext.getString(R.string.ll_store_stage) + " " + lessonsListItem.getStageNumber());
	}

	private void fillViewForLesson(final Lesson lesson, final ViewHolder holder, final int position) {
		holder.lessonName.setText(mContext.getResources().getString(R.string.lesson) + " " + lesson.getLessonId() + ": " + lesson.getName());
		final HashMap<String, Object> lastResult = Cache.getLastResult(lesson.getLessonId(), mContext);
		// These casts unbox, so each of the three keys must map to a non-null value of the cast
		// type.
		int runs = (Integer)(lastResult.get(Cache.KEY_RUNS));
		int correct = (Integer)(lastResult.get(Cache.KEY_RESULT));
		long date = (Long)(lastResult.get(Cache.KEY_DATE));
		// Branches are checked in order. Any recorded run shows the stats, with the correct icon
		// at 90% or more (runs 3, correct 95) and in_progress below that. Otherwise, lessons with
		// an id above 5 show encrypted when their stage is unavailable, or the download icon when
		// Cache gives an empty last-downloaded date. Ids of 5 or less and all remaining cases hide
		// the icon.
		if (runs != 0) {
			if (correct >= 90) {
				holder.icon.setImageResource(R.drawable.correct);
			} else {
				holder.icon.setImageResource(R.drawable.in_progress);
			}
			holder.lessonGrammar.setText(lesson.getGrammarTitle() +
					"\n" + getContext().getString(R.string.runs_runs) + ":" + " " + runs + ", " +
					getContext().getString(R.string.runs_latest) + ":" + " " + TimeUtil.getTimeForList(date) + " " +
					getContext().getString(R.string.runs_days) + " - " + getContext().getString(R.string.runs_correct) +
					":" + " " + correct + "%");
			holder.icon.setVisibility(View.VISIBLE);
		} else if (!Cache.isStageAvailable(lesson.getStageNumber(), mContext) && lesson.getLessonId() > 5) {
			holder.lessonGrammar.setText(lesson.getGrammarTitle());
			holder.icon.setImageResource(R.drawable.encrypted);
			holder.icon.setVisibility(View.VISIBLE);
		} else if (Cache.getLastDownloadedDate(lesson.getStageNumber(), mContext).equals("") && lesson.getLessonId() > 5) {
			holder.lessonGrammar.setText(lesson.getGrammarTitle());
			holder.icon.setImageResource(R.drawable.icon_download);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.lessonGrammar.setText(lesson.getGrammarTitle());
			holder.icon.setImageResource(R.drawable.in_progress);
			// INVISIBLE rather than GONE keeps the icon's space in the row layout.
			holder.icon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getCount() {
		return mLessons == null ? 0 : mLessons.size();
	}

	@Override
	public LessonsListItem getItem(final int position) {
		return mLessons.get(position);
	}

	private class ViewHolder {
		public TextView lessonHeaderTitle;
		public TextView lessonName;
		public TextView lessonGrammar;
		public ImageView icon;
		public LessonsListItem.Type type;
	}
}
