/*
 * Supplies the ordered list of quiz steps that a configuration defines.
 */
package air.com.llingo.entities;

import java.util.ArrayList;

public interface Configuration {

	ArrayList<Step> getSteps();

}
