package com.zalvavo.tbbt;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int ad_background=0x7f070000;
        public static final int black=0x7f070001;
        public static final int bright_foreground_holo_light=0x7f070002;
        public static final int characters_names=0x7f070003;
        public static final int header_color=0x7f070004;
        public static final int holo_light_primary_dark=0x7f070005;
        public static final int menu_background=0x7f070006;
        public static final int menu_bg=0x7f070007;
        public static final int menu_bgh=0x7f070008;
        public static final int options_bg=0x7f070009;
        public static final int options_bgh=0x7f07000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int navigation_drawer_width=0x7f060002;
    }
    public static final class drawable {
        public static final int amy=0x7f020000;
        public static final int arriere_plan=0x7f020001;
        public static final int bernadette=0x7f020002;
        public static final int degrade=0x7f020003;
        public static final int drawer_shadow=0x7f020004;
        public static final int home=0x7f020005;
        public static final int howard=0x7f020006;
        public static final int ic_drawer=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int leonard=0x7f020009;
        public static final int menu_amy=0x7f02000a;
        public static final int menu_bernadette=0x7f02000b;
        public static final int menu_howard=0x7f02000c;
        public static final int menu_leonard=0x7f02000d;
        public static final int menu_mrswolowitz=0x7f02000e;
        public static final int menu_penny=0x7f02000f;
        public static final int menu_raj=0x7f020010;
        public static final int menu_sheldon=0x7f020011;
        public static final int mrswolowitz=0x7f020012;
        public static final int options=0x7f020013;
        public static final int penny=0x7f020014;
        public static final int play=0x7f020015;
        public static final int raj=0x7f020016;
        public static final int sheldon=0x7f020017;
        public static final int stop=0x7f020018;
    }
    public static final class id {
        public static final int amy=0x7f0a0008;
        public static final int bernadette=0x7f0a0007;
        public static final int character_name=0x7f0a0011;
        public static final int character_photo=0x7f0a0010;
        public static final int container=0x7f0a0001;
        public static final int context_menu=0x7f0a0013;
        public static final int drawer_layout=0x7f0a0000;
        public static final int home_item=0x7f0a000d;
        public static final int howard=0x7f0a0005;
        public static final int leonard=0x7f0a0003;
        public static final int liste=0x7f0a000f;
        public static final int menu_list=0x7f0a000c;
        public static final int mrswolowitz=0x7f0a0009;
        public static final int navigation_drawer=0x7f0a000b;
        public static final int option_text=0x7f0a0012;
        public static final int options_container=0x7f0a0019;
        public static final int penny=0x7f0a0004;
        public static final int play_container=0x7f0a0017;
        public static final int pub=0x7f0a000a;
        public static final int raj=0x7f0a0006;
        public static final int section_label=0x7f0a000e;
        public static final int sheldon=0x7f0a0002;
        public static final int sound_episode=0x7f0a0016;
        public static final int sound_season=0x7f0a0015;
        public static final int sound_title=0x7f0a0014;
        public static final int stop_container=0x7f0a0018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int drawer_main=0x7f030001;
        public static final int fragment_main=0x7f030002;
        public static final int main=0x7f030003;
        public static final int menu_item=0x7f030004;
        public static final int option_item=0x7f030005;
        public static final int options=0x7f030006;
        public static final int sound=0x7f030007;
    }
    public static final class raw {
        public static final int accent=0x7f050000;
        public static final int after_sheldon_cooper=0x7f050001;
        public static final int american_accent=0x7f050002;
        public static final int amy_and_sheldon_kissssing=0x7f050003;
        public static final int batman=0x7f050004;
        public static final int bazinga=0x7f050005;
        public static final int bernadeeeeeette=0x7f050006;
        public static final int bite_me=0x7f050007;
        public static final int bongo=0x7f050008;
        public static final int brush_your_teeth=0x7f050009;
        public static final int enchante_mademoiselle=0x7f05000a;
        public static final int fancy_pants=0x7f05000b;
        public static final int forgive_him=0x7f05000c;
        public static final int fruit_loops=0x7f05000d;
        public static final int gaaah=0x7f05000e;
        public static final int hihihihihihihihihi=0x7f05000f;
        public static final int holly_craps=0x7f050010;
        public static final int i_kissed_a_girl=0x7f050011;
        public static final int i_talk_funny=0x7f050012;
        public static final int indian_accent=0x7f050013;
        public static final int its_a_trap=0x7f050014;
        public static final int its_on_bitch=0x7f050015;
        public static final int kill_her=0x7f050016;
        public static final int kind_of_an_ass=0x7f050017;
        public static final int king_of_husbands=0x7f050018;
        public static final int king_of_nerds=0x7f050019;
        public static final int knocknocknock=0x7f05001a;
        public static final int master_degree=0x7f05001b;
        public static final int mum_needs_a_bath=0x7f05001c;
        public static final int mustache=0x7f05001d;
        public static final int mwahaha=0x7f05001e;
        public static final int nanananere=0x7f05001f;
        public static final int nice=0x7f050020;
        public static final int nioum=0x7f050021;
        public static final int not_crazy=0x7f050022;
        public static final int password=0x7f050023;
        public static final int pew=0x7f050024;
        public static final int real_boy=0x7f050025;
        public static final int scene=0x7f050026;
        public static final int soft_kitty=0x7f050027;
        public static final int speak_about_mother=0x7f050028;
        public static final int spot=0x7f050029;
        public static final int still_leaving=0x7f05002a;
        public static final int that_bitch=0x7f05002b;
        public static final int that_racism=0x7f05002c;
        public static final int tiarra=0x7f05002d;
        public static final int we_re_playing_doctor=0x7f05002e;
        public static final int what_the_hell=0x7f05002f;
        public static final int whip=0x7f050030;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int navigation_drawer_close=0x7f080001;
        public static final int navigation_drawer_open=0x7f080002;
    }
    public static final class style {
        public static final int CustomActionBarTheme=0x7f090000;
        public static final int MyActionBar=0x7f090001;
    }
}
