package org.calratra.lib;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int install_immediate = 0x7f060003;
        public static final int install_title = 0x7f060004;
        public static final int update_cancel = 0x7f060006;
        public static final int update_ignore = 0x7f060007;
        public static final int update_immediate = 0x7f060008;
        public static final int update_title = 0x7f060009;
        public static final int update_version_name = 0x7f06000a;
    }
}
