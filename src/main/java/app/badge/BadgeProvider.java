/*
 * Contract for setting launcher icon badges: an implementation lists the launchers it handles and
 * sets a badge count for a component, failing with ShortcutBadgeException.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface BadgeProvider {

    List<String> listLaunchers();

    void setBadgeCount(Context context,ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
