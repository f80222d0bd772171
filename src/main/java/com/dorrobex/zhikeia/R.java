package com.dorrobex.zhikeia;

public final class R {
    private R() {}

    public static final class layout {
        public static final int mo_demo_main_activity = 0x7f090037;
        public static final int androidbrowser_layout_mengwebview = 0x7f090005;

        private layout() {}
    }

    public static final class id {
        public static final int btn = 0x7f070020;
        public static final int webView = 0x7f0700e1;
        public static final int text = 0x7f0700bb;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0c0001;

        private string() {}
    }
}
