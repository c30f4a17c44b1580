/*
 * Supplies a fixed sequence of five steps, all of quiz type "PP". Each construction builds a new
 * list, and getSteps returns that same mutable list.
 */
package air.com.llingo.entities;

import java.util.ArrayList;

public class PictureQuizConfiguration implements Configuration {
	public ArrayList<Step> steps = new ArrayList<Step>();

	public PictureQuizConfiguration() {
		// Arguments follow the Step constructor: number, cluster, quiz type, title size, audio,
		// text, direction. Only the last step uses direction ">".
		Step step1 = new Step(1, 2, "PP", 6, true, true, "0");
		steps.add(step1);

		Step step2 = new Step(2, 1, "PP", 4, true, false, "0");
		steps.add(step2);

		Step step3 = new Step(3, 3, "PP", 4, true, true, "0");
		steps.add(step3);

		Step step4 = new Step(4, 1, "PP", 3, false, true, "0");
		steps.add(step4);

		Step step5 = new Step(5, 2, "PP", 6, true, false, ">");
		steps.add(step5);
	}

	public static PictureQuizConfiguration getPictureQuizConfiguration() {
		PictureQuizConfiguration pictureQuizConfiguration = new PictureQuizConfiguration();
		return pictureQuizConfiguration;
	}

	@Override
	public ArrayList<Step> getSteps() {
		return steps;
	}
}
