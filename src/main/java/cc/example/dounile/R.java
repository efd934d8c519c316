package cc.example.dounile;

public final class R {
    public static final class anim {
        public static final int activity_move_in=0x7f040000;
        public static final int activity_move_in_start=0x7f040001;
        public static final int activity_move_out=0x7f040002;
        public static final int activity_move_out_start=0x7f040003;
        public static final int fade_in=0x7f040004;
        public static final int fade_out=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int chengse=0x7f050001;
        public static final int huangse=0x7f050008;
        public static final int huise=0x7f050003;
        public static final int hongse=0x7f050005;
        public static final int splash_fense=0x7f050000;
        public static final int transparent=0x7f050004;
        public static final int white=0x7f050002;
        public static final int zone_title_bg=0x7f050006;
        public static final int zise=0x7f050007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int background2=0x7f020001;
        public static final int download=0x7f020002;
        public static final int duihuakuang=0x7f020003;
        public static final int gongneng=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int radio_topic_all_selector=0x7f020007;
        public static final int radio_zone_hot_selector=0x7f020008;
        public static final int return_icon=0x7f020009;
        public static final int sc=0x7f02000a;
        public static final int shan1=0x7f02000b;
        public static final int shanchu=0x7f02000c;
        public static final int shanchu1=0x7f02000d;
        public static final int shanchu2=0x7f02000e;
        public static final int shanchu3=0x7f02000f;
        public static final int shoucang=0x7f020010;
        public static final int tab_bg=0x7f020011;
        public static final int tab_left_press=0x7f020012;
        public static final int tab_right_press=0x7f020013;
        public static final int tips_manager_bg=0x7f020014;
        public static final int w5=0x7f020015;
        public static final int welcome=0x7f020016;
        public static final int wp_text_selector=0x7f020017;
        public static final int xlistview_arrow=0x7f020018;
    }
    public static final class id {
        public static final int action_settings=0x7f0a002b;
        public static final int content=0x7f0a0014;
        public static final int contentqt=0x7f0a0017;
        public static final int contentsc=0x7f0a001b;
        public static final int imgdatu=0x7f0a0003;
        public static final int imgdown=0x7f0a0006;
        public static final int imgsc=0x7f0a0016;
        public static final int imgscqt=0x7f0a001a;
        public static final int iv_add=0x7f0a0008;
        public static final int ivfanhui=0x7f0a0000;
        public static final int lvduanzi=0x7f0a0011;
        public static final int lvqutu=0x7f0a0012;
        public static final int lvshoucang=0x7f0a000e;
        public static final int main_txt=0x7f0a0001;
        public static final int qxsc=0x7f0a001e;
        public static final int radioGroup=0x7f0a0009;
        public static final int rbDuanZi=0x7f0a000a;
        public static final int rbQuTu=0x7f0a000b;
        public static final int re_layout1=0x7f0a001f;
        public static final int re_layout2=0x7f0a0020;
        public static final int rl1=0x7f0a0007;
        public static final int rlbbxx=0x7f0a0002;
        public static final int rltb=0x7f0a0004;
        public static final int textbox=0x7f0a0013;
        public static final int tv_pop_copy=0x7f0a0021;
        public static final int tvdatu=0x7f0a0005;
        public static final int tvqingkong=0x7f0a000d;
        public static final int tvwebview=0x7f0a000f;
        public static final int updatetime=0x7f0a0015;
        public static final int updatetimeqt=0x7f0a0019;
        public static final int updatetimesc=0x7f0a001d;
        public static final int urlqt=0x7f0a0018;
        public static final int urlsc=0x7f0a001c;
        public static final int viewpager1=0x7f0a000c;
        public static final int webview=0x7f0a0010;
        public static final int xlistview_footer_content=0x7f0a0022;
        public static final int xlistview_footer_hint_textview=0x7f0a0024;
        public static final int xlistview_footer_progressbar=0x7f0a0023;
        public static final int xlistview_header_arrow=0x7f0a0029;
        public static final int xlistview_header_content=0x7f0a0025;
        public static final int xlistview_header_hint_textview=0x7f0a0027;
        public static final int xlistview_header_progressbar=0x7f0a002a;
        public static final int xlistview_header_text=0x7f0a0026;
        public static final int xlistview_header_time=0x7f0a0028;
    }
    public static final class layout {
        public static final int activity_banbenxinxi=0x7f030000;
        public static final int activity_datu=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_shoucang=0x7f030003;
        public static final int activity_webview=0x7f030004;
        public static final int fragment_duanzi=0x7f030005;
        public static final int fragment_qutu=0x7f030006;
        public static final int item_duanzi=0x7f030007;
        public static final int item_qutu=0x7f030008;
        public static final int item_sc=0x7f030009;
        public static final int popupwindow_add=0x7f03000a;
        public static final int popupwindow_copy=0x7f03000b;
        public static final int welcome=0x7f03000c;
        public static final int xlistview_footer=0x7f03000d;
        public static final int xlistview_header=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int banbenhao=0x7f070008;
        public static final int banbenxinxi=0x7f070003;
        public static final int biaoti=0x7f07000d;
        public static final int duanzi=0x7f07000a;
        public static final int gengxinneirong=0x7f070009;
        public static final int hello_world=0x7f070001;
        public static final int qingkong=0x7f070005;
        public static final int qutu=0x7f07000b;
        public static final int shijian=0x7f07000c;
        public static final int shoucang=0x7f070006;
        public static final int wodeshoucang=0x7f070004;
        public static final int xlistview_footer_hint_normal=0x7f07000f;
        public static final int xlistview_footer_hint_ready=0x7f070013;
        public static final int xlistview_header_hint_loading=0x7f070014;
        public static final int xlistview_header_hint_normal=0x7f070010;
        public static final int xlistview_header_hint_ready=0x7f070012;
        public static final int xlistview_header_last_time=0x7f070011;
        public static final int youxiang=0x7f070007;
        public static final int zuozhe=0x7f07000e;
    }
    public static final class style {
        public static final int AnimationPreview=0x7f080002;
        public static final int AppBaseTheme=0x7f080000;
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
     
            Theme customizations available in newer API levels can go in
            res/values-vXX/styles.xml, while customizations related to
            backward-compatibility can go here.
        
         */
        public static final int AppTheme=0x7f080001;
    }
}
