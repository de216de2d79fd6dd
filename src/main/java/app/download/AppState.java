package app.download;

/**
 * The position of the category last opened.
 */
public final class AppState {
    public static AppState instance;
    public int index;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
