package tjm.tdg;

public final class R {

	public static final class attr {
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
	}

	public static final class id {
		public static final int menu_exit = 0x7f080008;
		public static final int menu_screenshot = 0x7f080007;
		public static final int menu_settings = 0x7f080006;
		public static final int seekBarBackground = 0x7f080001;
		public static final int seekBarEffect = 0x7f080002;
		public static final int seekBarMaster = 0x7f080005;
		public static final int textViewBackground = 0x7f080003;
		public static final int textViewEffect = 0x7f080000;
		public static final int textViewMaster = 0x7f080004;
	}

	public static final class layout {
		public static final int activity_settings = 0x7f030000;
	}

	public static final class menu {
		public static final int activity_settings = 0x7f070000;
		public static final int activity_tdg = 0x7f070001;
	}

	public static final class raw {
		public static final int attack01 = 0x7f040000;
		public static final int attack02 = 0x7f040001;
		public static final int attack03 = 0x7f040002;
		public static final int background = 0x7f040003;
		public static final int background02 = 0x7f040004;
		public static final int background03 = 0x7f040005;
		public static final int background04 = 0x7f040006;
		public static final int background05 = 0x7f040007;
		public static final int background_main = 0x7f040008;
		public static final int button = 0x7f040009;
		public static final int floor_3ds = 0x7f04000a;
		public static final int floor_skin = 0x7f04000b;
		public static final int mob01_model = 0x7f04000c;
		public static final int mob01_skin = 0x7f04000d;
		public static final int mob02_model = 0x7f04000e;
		public static final int mob02_skin = 0x7f04000f;
		public static final int mob03_model = 0x7f040010;
		public static final int pause = 0x7f040011;
		public static final int play = 0x7f040012;
		public static final int projectile_skin_ally = 0x7f040013;
		public static final int projectile_skin_enemy = 0x7f040014;
		public static final int sound01 = 0x7f040015;
		public static final int sound02 = 0x7f040016;
		public static final int sound03 = 0x7f040017;
		public static final int sound04 = 0x7f040018;
		public static final int sound05 = 0x7f040019;
		public static final int texture01 = 0x7f04001a;
		public static final int texture02 = 0x7f04001b;
		public static final int texture03 = 0x7f04001c;
		public static final int texture04 = 0x7f04001d;
		public static final int texture05 = 0x7f04001e;
		public static final int texture06 = 0x7f04001f;
		public static final int texture07 = 0x7f040020;
		public static final int tower01 = 0x7f040021;
		public static final int tower01_model = 0x7f040022;
		public static final int tower01_skin = 0x7f040023;
		public static final int tower02 = 0x7f040024;
		public static final int tower02_model = 0x7f040025;
		public static final int tower02_skin = 0x7f040026;
		public static final int tower03 = 0x7f040027;
		public static final int tower03_model = 0x7f040028;
		public static final int tower_3ds = 0x7f040029;
		public static final int tower_base_model = 0x7f04002a;
		public static final int tower_base_skin = 0x7f04002b;
		public static final int tower_skin_01 = 0x7f04002c;
		public static final int tower_skin_02 = 0x7f04002d;
		public static final int tower_skin_03 = 0x7f04002e;
		public static final int tower_skin_base = 0x7f04002f;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int hello_world = 0x7f050003;
		public static final int menu_exit = 0x7f050005;
		public static final int menu_screenshot = 0x7f050002;
		public static final int menu_settings = 0x7f050001;
		public static final int str_volume_background = 0x7f050007;
		public static final int str_volume_effect = 0x7f050008;
		public static final int str_volume_master = 0x7f050006;
		public static final int title_activity_settings = 0x7f050004;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
	}

	public R() {
	}
}
