/*
 * Common view of a row in the lesson list, which is either a lesson or a stage header.
 */
package air.com.llingo.entities;

public interface LessonsListItem {
    public enum Type {
    	Lesson, Header
    }
    public Type getType();
    public Lesson getLesson();
    public int getStageNumber();
}
