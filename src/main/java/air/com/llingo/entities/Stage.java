/*
 * Wraps a Stages constant as a header row for the lesson list; it has no lesson and reports the
 * wrapped stage's number.
 */
package air.com.llingo.entities;

public class Stage implements LessonsListItem {
	private Stages stage = null;

	public Stage(Stages stage){
		this.stage = stage;
	}

	@Override
	public Type getType() {
		return Type.Header;
	}

	@Override
	public Lesson getLesson() {
		return null;
	}

	/**
	 * Throws NullPointerException if the Stage was built with null.
	 */
	@Override
	public int getStageNumber() {
		return stage.getStageNumber();
	}

}
