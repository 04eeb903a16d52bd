/*
 * Maps XML resource names to consecutive integer identifiers held as static constants; the class
 * only holds these values and is not meant to be instantiated.
 */
package com.belsabex.android;

public final class R$xml {
    /**
     * Private, so no instance can be created outside this class; callers read the constants
     * statically.
     */
    private R$xml() {
    }

    public static final int file_paths = 2131951616;
    public static final int belsabex_widget_info = 2131951617;
    public static final int mlkitbcrimagepicker = 2131951618;
    public static final int network_security_config = 2131951619;
    public static final int standalone_badge = 2131951620;
    public static final int standalone_badge_gravity_bottom_end = 2131951621;
    public static final int standalone_badge_gravity_bottom_start = 2131951622;
    public static final int standalone_badge_gravity_top_start = 2131951623;
    public static final int standalone_badge_offset = 2131951624;
}
