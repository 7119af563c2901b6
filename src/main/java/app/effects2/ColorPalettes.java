/*
 * Builds every built-in palette once, inside the static initializer, and groups the results into
 * six public lists. createPalette turns an int array into expression text, parses it with
 * ExpressionParser, and wraps the parsed node in a SourceImage. The static block fills presets and
 * classicPalettes from fixed arrays. It then computes four 255-step ramps for spectrumPalettes and
 * derives the three combined lists from those lists. All six fields are static finals, so a reader
 * only sees them after class initialization has run the whole block.
 */
package app.effects2;

import expr.ExprLambda;
import expr.ExprNode;
import parser.ExpressionParser;

import java.util.ArrayList;

/**
 * Built-in color palettes. Each palette is built from the S-expression
 * (color-list-to-palette-image (make-color-list color1 ... colorn)).
 */
public abstract class ColorPalettes {
	/**
	 * Builds one palette: name becomes the SourceImage's name, and candidates gives the colors in
	 * array order. The method reads no static field of this class. That is why the static block
	 * below can call it before any of the six lists has been assigned. An empty candidates array
	 * still yields text, with nothing between make-color-list and the closing parentheses.
	 */
	public static final SourceImage createPalette(String name, int[] candidates) {
		// sb holds the fixed prefix with two open parentheses, and neither is closed until the
		// parse step, after the joined colors are appended.
		StringBuilder sb = new StringBuilder("(color-list-to-palette-image (make-color-list ");
		// The same formatter serves every element, and its result is appended as text.
		ExprLambda formatter = ExprLambda.INT_TO_EXPR;
		StringBuilder buffer = new StringBuilder();
		buffer.append("");
		// index counts from 1, so the separator goes before every element except the first. For
		// three ints, the joined text is the three formatted values with one space between each
		// pair and no space at either end.
		int index = 0;
		for (int transform : candidates) {
			index++;
			if (index > 1) {
				buffer.append(" ");
			}
			// Each int is formatted through ExprLambda.INT_TO_EXPR. The result is cast to
			// CharSequence, so any other return type fails here.
			buffer.append((CharSequence) formatter.G(Integer.valueOf(transform)));
		}
		buffer.append("");
		String result = buffer.toString();
		n6.b_2.A(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
		// Appends the joined colors and then the two closing parentheses before parsing. Example:
		// for two ints formatted as A and B, the parsed text is (color-list-to-palette-image
		// (make-color-list A B)).
		ExprNode parsed = ExpressionParser.parse(sb.append(result).append("))").toString());
		// The SourceImage receives the parsed node rather than the text, along with
		// DitherMode.Palette passed through n6.b_2.H0.
		return new SourceImage(parsed, name, n6.b_2.H0(DitherMode.Palette));
	}

	/**
	 * Each of the six lists is assigned exactly once in the static block below, in the same order
	 * as these declarations. Their element type is not declared, so reads from them are typed
	 * Object.
	 */
	public static final ArrayList presets;
	public static final ArrayList classicPalettes;
	public static final ArrayList spectrumPalettes;
	/**
	 * presetsFromClassic and classicFromPresets are both built by da.t_2.W1 from the same two
	 * lists and differ only in argument order.
	 */
	public static final ArrayList presetsFromClassic;
	public static final ArrayList classicFromPresets;
	public static final ArrayList allPalettes;

	static {
		// Fixed preset palettes in this array order. createPalette does not check names for
		// uniqueness. CYM, Cyberpunk, Tropical and Fresh each appear twice here with identical
		// colors, and Strawberry also appears in classicPalettes with other colors. Code that
		// looks up a palette by name therefore cannot assume a single match.
		SourceImage[] presetObjects = new SourceImage[]{
			createPalette("Primary", new int[]{-16736032, -2097110, -171}),
			createPalette("RGB", new int[]{-16777046, -65536, -16711936}),
			createPalette("CYM", new int[]{-11141121, -256, -43521}),

			createPalette("Golden hour", new int[]{-65536, -256}),
			createPalette("Blue/orange", new int[]{-16747595, -36352}),
			createPalette("Blue/red", new int[]{-16736032, -65536}),
			createPalette("Black/White", new int[]{-16777216, -1}),

			createPalette("Regal", new int[]{-11124594, -1024}),
			createPalette("Boreal", new int[]{-3145679, -16743121}),
			createPalette("Lectric Lime", new int[]{-3866778, -5993363}),
			createPalette("Cyberpunk", new int[]{-11141121, -43521}),
			createPalette("Highlight", new int[]{-11642255, -2027652}),
			createPalette("Acid Mints", new int[]{-10617397, -431872}),
			createPalette("Neon", new int[]{-8628630, -16712216}),
			createPalette("Warm cold", new int[]{-10682311, -2739946, -8985876}),
			createPalette("Clay", new int[]{-11794915, -3048926, -4930926}),
			createPalette("Hot Pink", new int[]{-48283, -16721472, -4739687}),
			createPalette("Tropical", new int[]{-6482924, -24064, -16711774}),
			createPalette("Mars", new int[]{-3780735, -10924090, -13849171}),
			createPalette("Prelude", new int[]{-14417643, -8108214, -38536, -4146195}),
			createPalette("Big Four", new int[]{-14265220, -1095825, -11930, -16329056}),
			createPalette("Fresh", new int[]{-8722989, -7220333, -594172, -682214, -5553117, -11787990}),
			createPalette("Just Warm", new int[]{-10411761, -1430753, -1200567, -401548, -397876}),
			createPalette("Vista", new int[]{-1743975, -1714994, -2199989, -8400455, -8755869}),
			createPalette("Arctic", new int[]{-14315866, -11231341, -6312048, -1920591, -1916161}),
			createPalette("Camelot", new int[]{-13728085, -6145166, -946431, -3719651, -12902613}),
			createPalette("Candy", new int[]{-13143297, -1033985, -1085283, -1904784, -9378577}),
			createPalette("Green Ray", new int[]{-12929131, -6231889, -7947615, -1185072, -12458}),
			createPalette("Strawberry", new int[]{-2413767, -5580510, -9470958, -12045031}),
			createPalette("Zombie", new int[]{-11513521, -4936214, -10617397, -4763, -131081}),
			createPalette("CYM", new int[]{-11141121, -256, -43521}),
			createPalette("CYM2", new int[]{-65332, -5120, -16719361}),
			createPalette("Cyberpunk", new int[]{-11141121, -43521}),
			createPalette("Vaporwave", new int[]{-561720, -5020425, -16660490, -16386148, -527471}),
			createPalette("Vaporwave Neon", new int[]{-65343, -6946561, -11992833, -16729857, -16711687}),
			createPalette("Synthwave", new int[]{-537576, -553954, -579471, -1433097, -7856649}),
			createPalette("Synthwave 2", new int[]{-13417593, -9955203, -1698179, -483245, -134170, -13580820}),
			createPalette("Sunset", new int[]{-14249, -1478068, -3856323, -12051164, -14327931}),
			createPalette("Lotus", new int[]{-16511676, -14530124, -9332258, -1521679, -2596026, -4120023}),
			createPalette("Patchwork", new int[]{-223957, -960348, -15633248, -10625383}),
			createPalette("Short Circuit", new int[]{-1429601, -15107462}),
			createPalette("Drive", new int[]{-16102557, -834938, -1977163}),
			createPalette("Flamingo", new int[]{-15643809, -16613232, -1770015, -11714162, -763031}),
			createPalette("Tropical", new int[]{-6482924, -24064, -16711774}),
			createPalette("Aquamarine", new int[]{-406693, -2264784, -11739916, -13341089, -14734008}),
			createPalette("Fresh", new int[]{-8722989, -7220333, -594172, -682214, -5553117, -11787990}),
			createPalette("Pastel", new int[]{-2293811, -51, -25395}),
			createPalette("Blend", new int[]{-16736441, -9331507, -1608001}),
			createPalette("Mercury", new int[]{-2359466, -2389674, -2424746}),
			createPalette("Peachy", new int[]{-20224, -37178}),
			createPalette("Cold Sweat", new int[]{-4977152, -5645843}),
			createPalette("Efficient", new int[]{-4977152, -15498497}),
			createPalette("Vivid", new int[]{-4977152, -787593})
		};
		// presets must be assigned before the derivation steps at the end of this block read it,
		// and it is taken from the array through da.p_2.L1.
		presets = da.p_2.L1(presetObjects);
		// These palettes vary widely in size: the largest, Crayons, has 23 colors, and Black Cat
		// and Honey have three each.
		classicPalettes = da.p_2.L1(new SourceImage[]{
			createPalette("Hope", new int[]{-9333089, -16764593, -2615007, -203608, -3422305}),
			createPalette("Uno", new int[]{-14342874, -723720, -112055, -13977654, -75930}),
			createPalette("Black Cat", new int[]{-15395563, -4377057, -1065984}),
			createPalette("I Want You", new int[]{-15067630, -13951692, -10334103, -6253922, -5558245, -4413300, -3096400, -1251121}),
			createPalette("Revolution", new int[]{-16777216, -4838624, -526345}),
			createPalette("Bill", new int[]{-4754166, -1854462, -600064, -596057, -14539250, -2087363}),
			createPalette("Pulp", new int[]{-15656676, -7404767, -1465341, -8223808, -13811284, -1863586, -528154}),
			createPalette("Mucha", new int[]{-13430522, -12047579, -9817289, -7369575, -2899008, -4104628, -2202081, -1339587, -1006508, -408697, -333113, -329997}),
			createPalette("Mucha (alt)", new int[]{-4415375, -6710905, -13430522, -12047579, -9817289, -4104628, -2202081, -1339587, -1006508, -408697, -333113, -329997}),
			createPalette("Blush", new int[]{-15196846, -8949036, -1222073, -143907, -1}),
			createPalette("Pink", new int[]{-14540768, -8825771, -1262150, -600361, -3856}),
			createPalette("Cherry on Top", new int[]{-15263205, -7364175, -4342845, -2630944, -1, -1237127}),
			createPalette("Champagne", new int[]{-13948117, -13028046, -10987686, -3431334, -3910}),
			createPalette("Papyrus", new int[]{-14013662, -11317180, -5265785, -593183}),
			createPalette("Honey", new int[]{-16776701, -12544, -1}),
			createPalette("Cinnamon", new int[]{-14146755, -2407021, -1144126, -2566}),
			createPalette("Ultraviolet", new int[]{-12841074, -10878721, -8099585, -11864833, -6095629}),
			createPalette("Ice Cream", new int[]{-13687516, -12674409, -8257580, -3281, -10783, -29283, -1751675}),
			createPalette("Jazz", new int[]{-14734287, -11639427, -9201735, -5914919, -11913900, -2986185, -728650}),
			createPalette("Mint", new int[]{-13757580, -3473302, -500369, -341360, -1119044, -13581150, -9568840}),
			createPalette("Starry Night", new int[]{-16116977, -16639899, -15778926, -11832137, -1443074, -461557, -2190826}),
			createPalette("Nottingham", new int[]{-15659504, -12376780, -3913472, -8351867, -400709}),
			createPalette("Munich", new int[]{-14473432, -3224124, -1512981, -1789085, -1088415}),
			createPalette("Strawberry", new int[]{-13225956, -13140660, -12794240, -2042442, -712415}),
			createPalette("Raspberry", new int[]{-16756664, -9134446, -4017504, -279895, -2549375}),
			createPalette("Orient", new int[]{-13355492, -13140638, -11480388, -1710139, -296147}),
			createPalette("Purple Blush", new int[]{-16777216, -15855036, -11132300, -6010443, -3173672, -1862529, -14642278, -5116475}),
			createPalette("Essential", new int[]{-14268358, -11494016, -966851, -346479, -1118654, -197958}),
			createPalette("Comic Book", new int[]{-16777216, -13873564, -13142123, -9588816, -5647427, -6176647, -13393621, -3030745, -266414, -964833, -2022306, -5336213, -3493512, -1131401, -264761}),
			createPalette("Markers", new int[]{-16777216, -2830798, -2868686, -1862529, -11132300, -6010443, -3173672, -15855036, -14732653, -12944444, -15448226, -14642278, -13712958, -15775985, -14240211, -5116475}),
			createPalette("Crayons", new int[]{-15066849, -8488846, -3489610, -10074042, -5539243, -3174548, -2790043, -10511775, -4795779, -15358343, -16150388, -14060879, -10119215, -11701323, -13284216, -7061155, -6338215, -2213818, -1153240, -413888, -7166, -594543, -198154}),
			createPalette("CGA", new int[]{-16777216, -11141121, -43521, -1}),
			createPalette("GameBoy", new int[]{-14935012, -11710148, -7694739, -3682398})
		});

		// Hue sweeps over 255 steps
		int[] hsl = new int[255];
		// The first argument for step i is i / 255.0 * 360.0. For example, i = 0 gives 0, i = 128
		// gives about 180.7, and the last step, i = 254, gives about 358.6, so 360 itself is never
		// reached.
		for (int i = 0; i < 255; i++) {
			// Each step builds an x9.a_2 from (angle, 1.0, 0.5) and stores the int produced by the
			// chained a() calls.
			hsl[i] = new x9.a_2(i / 255.0 * 360.0, 1.0, 0.5).a().a();
		}
		// The next three ramps use x9.b_2 with the same first two arguments. They differ only in
		// the third argument: 0.5 here, 0.7 for bright and 0.8 for vivid.
		int[] chroma = new int[255];
		for (int i = 0; i < 255; i++) {
			chroma[i] = new x9.b_2(i / 255.0 * 360.0, 1.0, 0.5).a().a();
		}
		int[] bright = new int[255];
		for (int i = 0; i < 255; i++) {
			bright[i] = new x9.b_2(i / 255.0 * 360.0, 1.0, 0.7).a().a();
		}
		int[] vivid = new int[255];
		for (int i = 0; i < 255; i++) {
			vivid[i] = new x9.b_2(i / 255.0 * 360.0, 1.0, 0.8).a().a();
		}

		// The first four entries reuse the 255-element arrays computed above, so they are far
		// longer than any fixed list after them. Veridis and Charged pass their arrays through
		// da.p_2.S1 instead of using them as written.
		SourceImage[] spectrum = new SourceImage[]{
			createPalette("HSL Spectrum", hsl),
			createPalette("HSLuv Spectrum 50%", chroma),
			createPalette("HSLuv Spectrum 70%", bright),
			createPalette("HSLuv Spectrum 80%", vivid),
			createPalette("Purple Spectrum", new int[]{-9164899, -8117877, -7003780, -6347405, -5231516, -4308907, -3845051, -3843773, -3577042, -3835612, -5468901, -6580455, -7364330, -8344557, -9194458, -10572232, -12213177, -13396911, -14580649, -15503015, -15573161, -15640743, -15777193, -16307369}),
			createPalette("Veridis", da.p_2.S1(new int[]{-136889, -2825959, -5973450, -8662704, -11287193, -13191304, -14571389, -14837367, -14383218, -14124914, -13604978, -13019252, -12500345, -12112517, -12052374, -12581297})),
			createPalette("Magma", new int[]{-16777216, -16119773, -14872249, -13102482, -11004034, -9363583, -7526015, -5820036, -3916683, -2274969, -958371, -360866, -90003, -82301, -139360, -197178}),
			createPalette("Turbo", new int[]{-13956299, -12566366, -12227356, -12543489, -14563616, -15080520, -11995007, -7865776, -4459467, -2040521, -345800, -226008, -1091312, -2738938, -5499392, -9042688}),
			createPalette("Cividis", new int[]{-16770488, -16765847, -16173458, -13679764, -12169109, -11117459, -10065552, -9145227, -8092807, -6975624, -5857931, -4674704, -3425687, -2308001, -861617, -5824}),
			createPalette("Charged", da.p_2.S1(new int[]{-1519263, -2958729, -4989298, -7414622, -9644618, -11744569, -13517865, -14767648, -15427607, -15498004, -15109139, -14195736, -12822815, -10990378, -9091382, -7191622})),
			createPalette("Combustion", new int[]{-11527678, -7653370, -4039151, -1734877, -480196, -604071, -1975431, -4529508, -7807301, -11022638, -13715741, -15229971, -15695632, -15047447, -13348900, -10796600}),
			createPalette("Beach", new int[]{-11659917, -14017640, -15717958, -16302635, -16427803, -16224273, -15954703, -15226899, -14041368, -12267299, -9969707, -7280697, -4658507, -2758239, -1317487, -598396}),
			createPalette("Tempered", new int[]{-12642171, -9955744, -7267523, -4839649, -2934772, -1683966, -1022463, -622588, -485111, -479467, -670425, -862652, -1120916, -1707870, -2296621, -3017488}),
			createPalette("Janus", new int[]{-1115663, -3411971, -7023881, -10836254, -13996099, -15974777, -16704690, -15988444, -14350326, -11396094, -7651571, -4165080, -1661096, -404590, -266553, -1246998}),
			createPalette("Mango", new int[]{-14540254, -13817545, -13617837, -13809812, -13803397, -13337480, -12151448, -10180527, -7294399, -3689921, -87720, -25463, -27957, -28673, -25602, -35841}),
			createPalette("Tropics", new int[]{-12966838, -14339769, -14664623, -14397082, -14389120, -14575711, -14828352, -15279150, -13897516, -11273282, -8061538, -5180283, -2891895, -1195861, -485428, -563232}),
			createPalette("Purple ice", new int[]{-9944723, -8116887, -6084978, -3987781, -1562640, -1937926, -2255106, -2706178, -2832387, -3025413, -3220231, -3350028, -3545356, -4526341, -5375746, -7274755}),
			createPalette("Wildfire", new int[]{-12570814, -12315316, -11002782, -9363347, -7135384, -4319146, -1700291, -183523, -37116, -21248, -8448, -712, -136, -83, -986681, -3684166})
		};
		// spectrumPalettes is assigned here because allPalettes reads it a few steps later.
		spectrumPalettes = da.p_2.L1(spectrum);
		// These locals refer to the same list objects as the static fields; they only shorten the
		// derivation calls below.
		ArrayList presetList = presets;
		ArrayList classic = classicPalettes;
		// Both derived lists come from the same pair of lists, with the argument order swapped
		// between them.
		presetsFromClassic = da.t_2.W1(classic, presetList);
		classicFromPresets = da.t_2.W1(presetList, classic);
		// W1 is applied twice: first to classicPalettes with spectrumPalettes, then to presets
		// with that result, so all three source lists feed allPalettes.
		allPalettes = da.t_2.W1(presetList, da.t_2.W1(classic, spectrumPalettes));
	}
}
