/*
 * Groups integer Android resource IDs as static fields so code can hand them to resource lookups,
 * as AgreementDialog does with app_name through getString. The fields are public static but not
 * final, so they are not compile-time constants: they cannot be switch case labels, and any code
 * may reassign them at runtime, which changes what later lookups resolve to. The class is abstract
 * with no abstract members, so it is used only through its statics.
 */
package app.layout;

public abstract class ResourceIds {


    /**
     * AgreementDialog reads this to put the app name into the consent text; Context.getString
     * throws Resources.NotFoundException if the value matches no string in the packaged resources.
     */
    public static int app_name = 2131755036;


    /**
     * Each resId_N holds 2131755000 plus N, so resId_68 is 2131755068, and the run rises by one
     * per field with no gaps from 68 to 167, one hundred fields in all.
     */
    public static int resId_68 = 2131755068;

    public static int resId_69 = 2131755069;

    public static int resId_70 = 2131755070;

    public static int resId_71 = 2131755071;

    public static int resId_72 = 2131755072;

    public static int resId_73 = 2131755073;

    public static int resId_74 = 2131755074;

    public static int resId_75 = 2131755075;

    public static int resId_76 = 2131755076;

    public static int resId_77 = 2131755077;

    public static int resId_78 = 2131755078;

    public static int resId_79 = 2131755079;

    public static int resId_80 = 2131755080;

    public static int resId_81 = 2131755081;

    public static int resId_82 = 2131755082;

    public static int resId_83 = 2131755083;

    public static int resId_84 = 2131755084;

    public static int resId_85 = 2131755085;

    public static int resId_86 = 2131755086;

    public static int resId_87 = 2131755087;

    public static int resId_88 = 2131755088;

    public static int resId_89 = 2131755089;

    public static int resId_90 = 2131755090;

    public static int resId_91 = 2131755091;

    public static int resId_92 = 2131755092;

    public static int resId_93 = 2131755093;

    public static int resId_94 = 2131755094;

    public static int resId_95 = 2131755095;

    public static int resId_96 = 2131755096;

    public static int resId_97 = 2131755097;

    public static int resId_98 = 2131755098;

    /**
     * Renumbering a field only keeps lookups working if the packaged resource table has an entry
     * with the new value; nothing here checks that.
     */
    public static int resId_99 = 2131755099;

    public static int resId_100 = 2131755100;

    public static int resId_101 = 2131755101;

    public static int resId_102 = 2131755102;

    public static int resId_103 = 2131755103;

    public static int resId_104 = 2131755104;

    public static int resId_105 = 2131755105;

    public static int resId_106 = 2131755106;

    public static int resId_107 = 2131755107;

    public static int resId_108 = 2131755108;

    public static int resId_109 = 2131755109;

    public static int resId_110 = 2131755110;

    public static int resId_111 = 2131755111;

    public static int resId_112 = 2131755112;

    public static int resId_113 = 2131755113;

    public static int resId_114 = 2131755114;

    public static int resId_115 = 2131755115;

    public static int resId_116 = 2131755116;

    public static int resId_117 = 2131755117;

    public static int resId_118 = 2131755118;

    public static int resId_119 = 2131755119;

    /**
     * Because these are plain static fields, each read fetches the current value from the field,
     * so a reassignment made earlier at runtime is seen by every later reader.
     */
    public static int resId_120 = 2131755120;

    public static int resId_121 = 2131755121;

    public static int resId_122 = 2131755122;

    public static int resId_123 = 2131755123;

    public static int resId_124 = 2131755124;

    public static int resId_125 = 2131755125;

    public static int resId_126 = 2131755126;

    public static int resId_127 = 2131755127;

    public static int resId_128 = 2131755128;

    public static int resId_129 = 2131755129;

    public static int resId_130 = 2131755130;

    public static int resId_131 = 2131755131;

    public static int resId_132 = 2131755132;

    public static int resId_133 = 2131755133;

    public static int resId_134 = 2131755134;

    public static int resId_135 = 2131755135;

    public static int resId_136 = 2131755136;

    public static int resId_137 = 2131755137;

    public static int resId_138 = 2131755138;

    public static int resId_139 = 2131755139;

    public static int resId_140 = 2131755140;

    public static int resId_141 = 2131755141;

    public static int resId_142 = 2131755142;

    public static int resId_143 = 2131755143;

    public static int resId_144 = 2131755144;

    public static int resId_145 = 2131755145;

    public static int resId_146 = 2131755146;

    public static int resId_147 = 2131755147;

    public static int resId_148 = 2131755148;

    public static int resId_149 = 2131755149;

    public static int resId_150 = 2131755150;

    public static int resId_151 = 2131755151;

    public static int resId_152 = 2131755152;

    public static int resId_153 = 2131755153;

    public static int resId_154 = 2131755154;

    public static int resId_155 = 2131755155;

    public static int resId_156 = 2131755156;

    public static int resId_157 = 2131755157;

    public static int resId_158 = 2131755158;

    public static int resId_159 = 2131755159;

    public static int resId_160 = 2131755160;

    public static int resId_161 = 2131755161;

    public static int resId_162 = 2131755162;

    public static int resId_163 = 2131755163;

    public static int resId_164 = 2131755164;

    public static int resId_165 = 2131755165;

    public static int resId_166 = 2131755166;

    /**
     * Last of the contiguous run; app_name at 2131755036 sits 32 below its first member, outside
     * the numbered block.
     */
    public static int resId_167 = 2131755167;

}
