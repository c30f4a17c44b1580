/*
 * Renders each LessonLog as a row showing when the run happened, which lesson and quiz it was, the
 * counts of correct and wrong answers, and the percentage from getResultInPercents. Views are
 * recycled through a ViewHolder kept in the row's tag, so the child TextViews are looked up only
 * on first inflation.
 */
package air.com.llingo.adapters;

import air.com.llingo.R;
import air.com.llingo.entities.LessonLog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogsAdapter extends ArrayAdapter<LessonLog> {
    private final Context mContext;

    public LogsAdapter(final Context context, final int textViewResourceId) {
        super(context, textViewResourceId);
        mContext = context;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            final LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.lesson_log_item, null);
            holder = new ViewHolder();
            holder.date = (TextView)v.findViewById(R.id.tv_date);
            holder.lesson = (TextView)v.findViewById(R.id.tv_lesson);
            holder.correctNumber = (TextView)v.findViewById(R.id.tv_correct);
            holder.wrongNumber = (TextView)v.findViewById(R.id.tv_wrong);
            holder.result = (TextView)v.findViewById(R.id.result);
            v.setTag(holder);
        } else {
            holder = (ViewHolder)v.getTag();
        }
        final LessonLog lessonLog = getItem(position);
        // A new formatter is built on each bind. The timestamp is read as milliseconds since the
        // epoch, and the full month name follows the default locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm");
        final String date = dateFormat.format(new Date(lessonLog.timestamp));
        holder.date.setText(date);

        // Produces the lesson string, a space, the id and a comma, then the quiz name; an unlisted
        // quizType appends nothing, so the text ends in ", ".
        final StringBuilder stringBuilder = new StringBuilder(getContext().getString(R.string.lesson) + " ");
        stringBuilder.append(lessonLog.lessonID + ", ");
        // quiz type: 0 guided, 1 picture, 2 translation
        switch (lessonLog.quizType) {
        case 0:
            stringBuilder.append(getContext().getResources().getString(R.string.guidedQuizButton));
            break;
        case 1:
            stringBuilder.append(getContext().getResources().getString(R.string.pictureQuizButton));
            break;
        case 2:
            stringBuilder.append(getContext().getResources().getString(R.string.translationQuizButton));
            break;
        default:
            break;
        }

        holder.lesson.setText(stringBuilder.toString());

        // The check and cross marks label the two counts; the wrong count is followed by ": "
        // before the separate result view.
        holder.correctNumber.setText("\u2713: " + lessonLog.correctAnswers);
        holder.wrongNumber.setText("\u2717: " + lessonLog.wrongAnswers + ": ");
        holder.result.setText(lessonLog.getResultInPercents() + "%");
        return v;
    }

    private class ViewHolder {
        public TextView date;
        public TextView lesson;
        public TextView correctNumber;
        public TextView wrongNumber;
        public TextView result;
        public TextView type;
    }
}
