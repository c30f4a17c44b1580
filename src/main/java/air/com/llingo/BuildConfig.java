package air.com.llingo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.llingo.kor_l65_trl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "korFree";
  public static final int VERSION_CODE = 5600080;
  public static final String VERSION_NAME = "";
}
