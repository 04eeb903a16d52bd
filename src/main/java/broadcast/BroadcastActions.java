package broadcast;

/**
 * Actions of the app's own broadcasts. The push service sends each iComet message as
 * ACTION_MESSAGE with a "content" extra; the inquiry export listens for its progress on the same
 * action.
 */
public final class BroadcastActions {

    public static final String ACTION_MESSAGE = "com.belsabex.android.action.ICOMET_MESSAGE";
    public static final String EXPORT_PROGRESS = ACTION_MESSAGE;

    private BroadcastActions() {
    }
}
