/*
 * Shows the menu of one lesson, whose id and name travel in the fragment's arguments. When
 * ListLessonsFragment.isOpen says the lesson is open, the six entry views show; otherwise only the
 * store prompt shows. onClick turns each tap into an intent for the matching screen. Every intent
 * except the store's carries the lesson id and name.
 */
package air.com.llingo.fragments;

import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.GrammarActivity;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.SlideshowActivity;
import air.com.llingo.activities.StoreActivity;
import air.com.llingo.entities.Grammar;
import air.com.llingo.entities.Item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The lesson menu: slideshow, explorer, grammar notes and the guided, picture and translation
 * quizzes of one lesson, or the store prompt when the lesson is not open.
 */
@SuppressLint("ValidFragment") public class QuizzesFragment extends Fragment implements View.OnClickListener {

	public View llingoStore;

	private int mLessonId;
	private String mLessonName;

	/** What a screen rebuilt from saved state uses; the lesson comes back with the arguments. */
	public QuizzesFragment() {
	}

	/**
	 * The lesson is put in the arguments, not only kept in fields, and onCreateView reads it back
	 * from there.
	 */
	public QuizzesFragment(int lessonId, String lessonName) {
		Bundle arguments = new Bundle();
		arguments.putInt("lessonId", lessonId);
		arguments.putString("lessonName", lessonName);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be non-null here, so the fragment needs arguments such as the
		// two-argument constructor sets.
		mLessonId = getArguments().getInt("lessonId");
		mLessonName = getArguments().getString("lessonName");
		View rootView = inflater.inflate(R.layout.fragment_quizzes, container, false);
		// Every id in this array must exist in fragment_quizzes, because findViewById would return
		// null and the listener call would then throw.
		int[] entries = { R.id.slideshow, R.id.explorer, R.id.grammar, R.id.guided_quiz, R.id.picture_quiz, R.id.translation_quiz };
		for (int entry : entries) {
			rootView.findViewById(entry).setOnClickListener(this);
		}
		llingoStore = rootView.findViewById(R.id.llingo_store);
		llingoStore.setOnClickListener(this);
		boolean open = ListLessonsFragment.isOpen(getActivity(), mLessonId);
		llingoStore.setVisibility(open ? View.GONE : View.VISIBLE);
		// The store prompt and the entries container are always shown the other way round from
		// each other.
		rootView.findViewById(R.id.quizzes_entries).setVisibility(open ? View.VISIBLE : View.GONE);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int id = v.getId();
		// The store prompt returns early because its intent carries no lesson extras.
		if (id == R.id.llingo_store) {
			startActivity(new Intent(getActivity(), StoreActivity.class));
			return;
		} else if (id == R.id.slideshow) {
			intent = new Intent(getActivity(), SlideshowActivity.class);
		} else if (id == R.id.explorer) {
			intent = new Intent(getActivity(), ExplorerActivity.class);
		} else if (id == R.id.grammar) {
			intent = new Intent(getActivity(), GrammarActivity.class);
			// The grammar text is looked up now, in English or the default language by the cached
			// setting, and passed whole as an extra.
			intent.putExtra("grammar", Cache.isGrammarInEnglishChecked(getActivity())
					? Grammar.getGrammarText(getActivity(), mLessonId, Grammar.KEY_ENGLISH_LOCALE)
					: Grammar.getGrammarText(getActivity(), mLessonId));
		} else {
			// A new quiz collects its own mistakes, as a repeat from the result screen does.
			QuizActivity.wrongItems = new ArrayList<Item>();
			intent = new Intent(getActivity(), QuizActivity.class);
			// The type is 0 for the guided quiz and 1 for the picture quiz. Any other id that
			// reaches this branch, such as the translation quiz, gets 2.
			intent.putExtra("type", id == R.id.guided_quiz ? 0 : id == R.id.picture_quiz ? 1 : 2);
		}
		// These extras are added to every lesson entry: slideshow, explorer, grammar and all
		// quizzes.
		intent.putExtra("lessonId", mLessonId);
		intent.putExtra("lessonName", mLessonName);
		startActivity(intent);
	}
}
