package hu.peltafen.tablogworker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "hu.peltafen.tablogworker.dev";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 1338;

  public static final String VERSION_NAME = "1.4.5.1338";

  public static final String BASE_URL = "https://api.example/";

  public static final String SOCKET_URL = "https://api.example";

  public static final String SUB_URL = "";

  public static final String API_VERSION = "2.0.0/";

  public static final String QR_URL = "https://api.example/";

  public static final String BUILD_VERSION = ".dev";
}
