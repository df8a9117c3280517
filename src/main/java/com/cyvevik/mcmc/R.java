package com.cyvevik.mcmc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int bob=0x7f040000;
        public static final int boom_box=0x7f040001;
        public static final int boom_cha3=0x7f040002;
        public static final int boom_cha5=0x7f040003;
        public static final int bow_1=0x7f040004;
        public static final int bow_6=0x7f040005;
        public static final int bow_8=0x7f040006;
        public static final int box=0x7f040007;
        public static final int boy_die_1=0x7f040008;
        public static final int boy_die_2=0x7f040009;
        public static final int fight_lastversion=0x7f04000a;
        public static final int game_over=0x7f04000b;
        public static final int map_lastversion=0x7f04000c;
        public static final int menu_btn=0x7f04000d;
        public static final int mon_att=0x7f04000e;
        public static final int mon_die2=0x7f04000f;
        public static final int setup_cha=0x7f040010;
        public static final int slot_btn=0x7f040011;
        public static final int victory=0x7f040012;
        public static final int vs_main_lastversion=0x7f040013;
        public static final int zone_stage_btn=0x7f040014;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
