/*
 * Keeps one row per finished quiz in the LessonLog table: lesson id, quiz type, wrong and correct
 * counts, and creation time. saveLog builds and saves a row in one call. getLogs lists rows newest
 * first by the timest column. deleteLog removes one row by its database id.
 */
package air.com.llingo.entities;

import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;
import air.com.llingo.activeandroid.query.Delete;
import air.com.llingo.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

@Table(name = "LessonLog")
public class LessonLog extends Model {
    
    private static String TAG = "air.com.llingo.entities.LessonLog";
    
    @Column(name = "timest")
    public long timestamp;
    
    @Column(name = "quizType")
    public int quizType;
    
    @Column(name = "lessonID")
    public int lessonID;
    
    @Column(name = "wrongAnswers")
    public int wrongAnswers;
    
    @Column(name = "correctAnswers")
    public int correctAnswers;
    
    public LessonLog() {
        super();
    }
    
    /**
     * Note the argument order: the wrong count comes before the correct count. The timestamp is
     * taken here, at construction, in milliseconds since the epoch, not when the row is saved.
     */
    public LessonLog(int lessonId, int typeQuiz, int wrongN, int correctN) {
        super();
        this.timestamp = new Date().getTime();
        this.lessonID = lessonId;
        this.quizType = typeQuiz;
        this.correctAnswers = correctN;
        this.wrongAnswers = wrongN;
        
    }
    
    public static List<LessonLog> getLogs() {
        return new Select().from(LessonLog.class).orderBy("timest DESC").execute();
    }
    
    public static void saveLog(int lessonId, int typeQuiz, int wrongN, int correctN) {
        
        LessonLog log = new LessonLog(lessonId, typeQuiz, wrongN, correctN);
        
        log.save();
    }
    
    public static void deleteLog(Long id) {
        new Delete().from(LessonLog.class).where("Id = ?", id).execute();
    }
	
	public int getResultInPercents() {
		int allAnswers = (wrongAnswers+correctAnswers);
		// Truncates toward zero: 2 correct and 1 wrong gives 66. With no answers at all, 0.0/0 is
		// NaN and the int cast yields 0.
		return (int) (((double) correctAnswers / allAnswers) * 100);
	} 
      
    
    
}
