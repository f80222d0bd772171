package com.valnetec.pox;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int enableAudioFocus = 2130837512;

        public static final int looping = 2130837525;

        public static final int playerBackgroundColor = 2130837528;

        public static final int screenScaleType = 2130837535;
    }

    public static final class id {

        private id() {
        }

        public static final int type_16_9 = 2131165400;

        public static final int type_4_3 = 2131165401;

        public static final int type_center_crop = 2131165402;

        public static final int type_default = 2131165403;

        public static final int type_match_parent = 2131165404;

        public static final int type_original = 2131165405;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131492865;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] VideoView = {
                            2130837512, 2130837525, 2130837528, 2130837535
        };

        public static final int VideoView_enableAudioFocus = 0;

        public static final int VideoView_looping = 1;

        public static final int VideoView_playerBackgroundColor = 2;

        public static final int VideoView_screenScaleType = 3;
    }
}
