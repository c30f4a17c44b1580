/*
 * Supplies a fixed sequence of five steps, all of quiz type "TR", whose direction alternates
 * between "<" and ">". Each construction builds a new list, and getSteps returns that list itself,
 * so changes made through it stay on the instance.
 */
package air.com.llingo.entities;

import java.util.ArrayList;

public class TranslationQuizConfiguration implements Configuration {
	public ArrayList<Step> steps = new ArrayList<Step>();

	public TranslationQuizConfiguration() {
		Step step1 = new Step(1, 2, "TR", 4, true, true, "<");
		steps.add(step1);

		Step step2 = new Step(2, 2, "TR", 3, false, true, ">");
		steps.add(step2);

		Step step3 = new Step(3, 3, "TR", 4, true, false, "<");
		steps.add(step3);

		Step step4 = new Step(4, 3, "TR", 3, false, true, ">");
		steps.add(step4);

		Step step5 = new Step(5, 1, "TR", 4, true, true, "<");
		steps.add(step5);
	}

	public static TranslationQuizConfiguration getTranslationQuizConfiguration() {
		TranslationQuizConfiguration translationQuizConfiguration = new TranslationQuizConfiguration();
		return translationQuizConfiguration;
	}

	@Override
	public ArrayList<Step> getSteps() {
		return steps;
	}
}
