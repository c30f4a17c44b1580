/*
 * Defines lesson ranges. Each constant carries an inclusive range of lesson numbers, a stage
 * number and an SKU name. get(int) and get(String) look up a constant by stage number or by SKU.
 * getListSkus lists every SKU. calculateStageNumberForList assigns a lesson id to a list section.
 * The ranges overlap: STAGE123 covers 1-105 and FULL covers 1-70, so results depend on which
 * checks run and in what order.
 */
package air.com.llingo.entities;

import air.com.llingo.utils.FilesUtil;

import java.util.ArrayList;
import java.util.List;

public enum Stages {

    STAGE1 {
        int minLessonNumber = 1;
        int maxLessonNumber = 35;
        int stageNumber = 1;
        String skuName = "stage1";

        public String getSkuName() { return skuName; }
        
        public int getMinLessonNumber() {
            return minLessonNumber;
        }

        public int getMaxLessonNumber() {
            return maxLessonNumber;
        }

        @Override
        public int getStageNumber() {
            return stageNumber;
        }

    },
    STAGE2 {
        int minLessonNumber = 36;
        int maxLessonNumber = 70;
        int stageNumber = 2;
        String skuName = "stage2";

        public String getSkuName() { return skuName; }

        public int getMinLessonNumber() {
            return minLessonNumber;
        }

        public int getMaxLessonNumber() {
            return maxLessonNumber;
        }

        @Override
        public int getStageNumber() {
            return stageNumber;
        }

    },
    STAGE3 {
        int minLessonNumber = 71;
        int maxLessonNumber = 105;
        int stageNumber = 3;
        String skuName = "stage3";

        public String getSkuName() { return skuName; }

        public int getMinLessonNumber() {
            return minLessonNumber;
        }

        public int getMaxLessonNumber() {
            return maxLessonNumber;
        }

        @Override
        public int getStageNumber() {
            return stageNumber;
        }

    },
    /**
     * Combined range 1-105. Its stage number, 123, keeps it distinct from the three single stages
     * in get(int).
     */
    STAGE123 {
        int minLessonNumber = 1;
        int maxLessonNumber = 105;
        int stageNumber = 123;
        String skuName = "stage123";

        public int getMinLessonNumber() {
            return minLessonNumber;
        }

        public int getMaxLessonNumber() {
            return maxLessonNumber;
        }

        @Override
        public int getStageNumber() {
            return stageNumber;
        }

        public String getSkuName() { return skuName; }

    },
    /**
     * Covers lessons 1-70, the union of the STAGE1 and STAGE2 ranges, with stage number 12.
     */
    FULL {
        int minLessonNumber = 1;
        int maxLessonNumber = 70;
        int stageNumber = 12;
        String skuName = "full";

        public int getMinLessonNumber() {
            return minLessonNumber;
        }

        public int getMaxLessonNumber() {
            return maxLessonNumber;
        }

        @Override
        public int getStageNumber() {
            return stageNumber;
        }

		@Override
		public String getSkuName() {
			return skuName;
		}

    };

    /**
     * Scans in declaration order and returns the first match or null: 12 returns FULL and 4
     * returns null.
     */
    public static Stages get(int number) {
        for (Stages stage : Stages.values()) {
            if (stage.getStageNumber() == number) {
                return stage;
            }
        }
        return null;
    }

    /**
     * Compares exactly and case-sensitively. A null or unknown sku makes every equals call false,
     * so the method returns null.
     */
    public static Stages get(String sku) {
        for (Stages stage : Stages.values()) {
            if (stage.getSkuName().equals(sku)) {
                return stage;
            }
        }
        return null;
    }
    
    /**
     * Ids 1-5 are checked first and return 0, so in practice STAGE1 covers 6-35 here. Ids 36-70
     * give 2 and 71-105 give 3. Anything else, including 0 and negative ids, gives -1. STAGE123
     * and FULL are never checked.
     */
    public static int calculateStageNumberForList(int lessonNumber) {
    	int result = -1;
    	if(lessonNumber>=1 && lessonNumber<=5){
    	    result = 0;
    	}
    	else if(lessonNumber >= Stages.STAGE1.getMinLessonNumber() && lessonNumber <= Stages.STAGE1.getMaxLessonNumber()) {
    		result = Stages.STAGE1.getStageNumber();
    	} else if(lessonNumber >= Stages.STAGE2.getMinLessonNumber() && lessonNumber <= Stages.STAGE2.getMaxLessonNumber()) {
    		result = Stages.STAGE2.getStageNumber();
    	} else if(lessonNumber >= Stages.STAGE3.getMinLessonNumber() && lessonNumber <= Stages.STAGE3.getMaxLessonNumber()) {
    		result = Stages.STAGE3.getStageNumber();
    	}
    	return result;
    }

    /**
     * Follows values() order: stage1, stage2, stage3, stage123, full.
     */
    public static List<String> getListSkus(){
        List<String> skuList = new ArrayList<String>();
        for (Stages stage : Stages.values()) {
            skuList.add(stage.getSkuName());
        }
        return skuList;
    }
    
    private static final int MIN_TRIAL_LESSON = 1;
    private static final int MAX_TRIAL_LESSON = 5;
    public static int STAGES_COUNT = 5;
    public static int MAIN_STAGES_COUNT = 3;
    /**
     * The %d is left for String.format to fill with a stage number. The content version is fetched
     * once, when the enum class initialises.
     */
    public static String STAGES_URL = "http://lessons.example/additional_lessons/kor_stage%d" + FilesUtil.getContentVersion("kor") + ".zip";
    
    public abstract String getSkuName();
    public abstract int getMinLessonNumber();
    public abstract int getMaxLessonNumber();
    public abstract int getStageNumber();
}
