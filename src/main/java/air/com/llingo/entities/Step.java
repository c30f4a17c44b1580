/*
 * Holds the settings for one quiz step: step number, cluster, quiz type string, title size, audio
 * and text flags, and a direction string. It is a plain mutable holder with a getter and setter
 * per field. The fields are package-private, so code in this package can also reach them directly.
 */
package air.com.llingo.entities;

public class Step {

    int number;
    int cluster;
    String quizType;
    int titleSize;
    boolean audio;
    boolean text;
    String direction;

    /**
     * Argument order matters because the configurations pass values by position. For example, new
     * Step(2, 1, "PP", 4, true, false, "0") sets cluster 1, title size 4, audio true and text
     * false.
     */
    public Step(int number, int cluster, String quizType, int titleSize, boolean audio, boolean text, String direction) {
        this.number = number;
        this.cluster = cluster;
        this.quizType = quizType;
        this.titleSize = titleSize;
        this.audio = audio;
        this.text = text;
        this.direction = direction;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCluster() {
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public int getTitleSize() {
        return this.titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public String getQuizType() {
        return quizType;
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }

    public boolean isText() {
        return text;
    }

    public void setText(boolean text) {
        this.text = text;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String Direction) {
        this.direction = Direction;
    }
}
