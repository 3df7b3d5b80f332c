/*
 * Holds a table of named int constants and nothing else: 405 public static final fields, with no
 * methods and no instance state. Each field is a compile-time constant initialised from a literal.
 * Code elsewhere that names one has the literal copied into its own class file when compiled,
 * instead of reading this class at run time. Changing a number here therefore has no effect on
 * callers that were already compiled until they are rebuilt. The values run from 2131296256 to
 * 2131296660, and the order of declaration does not follow numeric order.
 */
package com.zalrotro;

/**
 * Declared final and given no explicit constructor, so the compiler supplies a public no-argument
 * one, and any instance carries nothing because every member is static. A reference such as
 * R$style.zan_style is a constant expression, so it can serve as a case label in a switch. Reading
 * it does not trigger initialisation of this class, because the value is already inlined where it
 * is used. Two fields that share a value would make a switch naming both fail to compile with a
 * duplicate case label.
 */
public final class R$style {
    /**
     * ActionButtonStyle comes first in the file, but its value, 2131296390, is not the lowest. The
     * lowest, 2131296256, belongs to Base_Widget_AppCompat_DrawerArrowToggle much further down.
     * Position in this list says nothing about magnitude, so code must compare against the field
     * itself and never assume a neighbour is one higher or lower.
     */
    public static final int ActionButtonStyle = 2131296390;
    public static final int AlertDialogCustom = 2131296393;
    public static final int AlertDialog_AppCompat = 2131296391;
    public static final int AlertDialog_AppCompat_Light = 2131296392;
    /**
     * AnimHead (2131296394) and AnimationPreview (2131296397) leave a gap of two values. The gap
     * is filled by the two Animation_AppCompat_ fields declared four and five lines below, after
     * AppThememy.
     */
    public static final int AnimHead = 2131296394;
    public static final int AnimationPreview = 2131296397;
    public static final int AppBaseTheme = 2131296398;
    public static final int AppThememy = 2131296399;
    /**
     * Animation_AppCompat_Dialog and Animation_AppCompat_DropDownUp take 2131296395 and
     * 2131296396. They are declared after AppThememy (2131296399) yet sit numerically between
     * AnimHead and AnimationPreview above.
     */
    public static final int Animation_AppCompat_Dialog = 2131296395;
    public static final int Animation_AppCompat_DropDownUp = 2131296396;
    /**
     * The Base_ prefixed fields begin here and run to the
     * Base_Widget_AppCompat_Toolbar_Button_Navigation line. Their values are scattered rather than
     * grouped. For example, Base_AlertDialog_AppCompat is 2131296400, while
     * Base_TextAppearance_AppCompat six lines down is 2131296310, which is 90 lower.
     */
    public static final int Base_AlertDialog_AppCompat = 2131296400;
    public static final int Base_AlertDialog_AppCompat_Light = 2131296401;
    public static final int Base_Animation_AppCompat_Dialog = 2131296402;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131296403;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (2131296405) is declared before
     * Base_DialogWindowTitle_AppCompat (2131296404) but is one higher. The declaration order here
     * puts the longer name first, not the smaller number.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131296405;
    public static final int Base_DialogWindowTitle_AppCompat = 2131296404;
    public static final int Base_TextAppearance_AppCompat = 2131296310;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131296311;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131296312;
    /**
     * Base_TextAppearance_AppCompat_Button breaks the run of values around it. Its neighbours
     * count up from 2131296310 at Base_TextAppearance_AppCompat, while this one is 2131296288, 22
     * lower. No arithmetic on a neighbour's value can reach it.
     */
    public static final int Base_TextAppearance_AppCompat_Button = 2131296288;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131296313;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131296314;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131296315;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131296316;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131296317;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131296318;
    /**
     * The unprefixed _Inverse text-appearance fields under Base_TextAppearance_AppCompat form
     * their own block of six consecutive values. Inverse is 2131296267, then Large_Inverse 268,
     * Medium_Inverse 269, Small_Inverse 270, Subhead_Inverse 271 and Title_Inverse 272. This block
     * is separate from the values of their non-inverse partners;
     * Base_TextAppearance_AppCompat_Large is 2131296319, for instance.
     */
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131296267;
    public static final int Base_TextAppearance_AppCompat_Large = 2131296319;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131296268;
    /**
     * The two Light_Widget_PopupMenu fields take 2131296320 and 2131296321. They sit between
     * Base_TextAppearance_AppCompat_Large (2131296319) and Base_TextAppearance_AppCompat_Medium
     * (2131296322), so this stretch climbs by one per line apart from the _Inverse entries
     * interleaved with it.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296320;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296321;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131296322;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131296269;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131296323;
    /**
     * Base_TextAppearance_AppCompat_SearchResult is 2131296406, far above its _Subtitle and _Title
     * fields on the next two lines (2131296324 and 2131296325). A prefix shared in the name does
     * not mean neighbouring values.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131296406;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131296324;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131296325;
    public static final int Base_TextAppearance_AppCompat_Small = 2131296326;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131296270;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131296327;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131296271;
    public static final int Base_TextAppearance_AppCompat_Title = 2131296328;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131296272;
    /**
     * Base_TextAppearance_AppCompat_Widget_ActionBar_Menu (2131296383) and
     * Base_TextAppearance_AppCompat_Widget_Button_Inverse, eight lines below (2131296384), are
     * consecutive in value though not in position. The lines between them count on from 2131296329
     * to 2131296335.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296383;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296329;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296330;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296331;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296332;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296333;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296334;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131296335;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131296384;
    /**
     * Base_TextAppearance_AppCompat_Widget_DropDownItem is 2131296407. It interrupts the run from
     * 2131296336 to 2131296339 on the four lines after it, which continues from the Widget_Button
     * value of 2131296335 two lines above.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131296407;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296336;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296337;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131296338;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296339;
    /**
     * Of the three Base_TextAppearance_Widget_ fields, ExpandedMenu_Item takes 2131296408, while
     * Toolbar_Subtitle and Toolbar_Title take 2131296340 and 2131296341. The latter close the run
     * that the preceding Base_TextAppearance_AppCompat_Widget_ lines started.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296408;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296340;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296341;
    /**
     * The Base_ThemeOverlay_ fields take five consecutive values, 2131296417 to 2131296421, in
     * declaration order. The Base_Theme_ fields after them jump among 2131296257, 2131296273,
     * 2131296342 and 2131296409 and upward, so the two groups are not adjacent in value despite
     * being adjacent in the file.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131296417;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131296418;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131296419;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131296420;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131296421;
    public static final int Base_Theme_AppCompat = 2131296342;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131296409;
    public static final int Base_Theme_AppCompat_Dialog = 2131296273;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2131296257, one above the smallest value in the
     * class. Its Light counterpart, Base_Theme_AppCompat_Light_DialogWhenLarge, seven lines down,
     * is 2131296258.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131296257;
    /**
     * Base_Theme_AppCompat_Dialog_Alert, _FixedSize and _MinWidth take 2131296410 to 2131296412.
     * The Light_Dialog_ trio below takes 2131296414 to 2131296416, with Light_DarkActionBar at
     * 2131296413 between the two trios.
     */
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131296410;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131296411;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131296412;
    public static final int Base_Theme_AppCompat_Light = 2131296343;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131296413;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131296274;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131296258;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131296414;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131296415;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131296416;
    /**
     * Each Base_V_ group with a number in its name holds adjacent values, but the number in the
     * name does not order the groups. Base_V11_ is 2131296275–276, Base_V12_ is 284–285, Base_V21_
     * is 344–347, Base_V22_ is 381–382, Base_V23_ is 385–386, and Base_V7_ is 2131296422–427, the
     * highest of them.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131296275;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131296276;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131296284;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131296285;
    public static final int Base_V21_Theme_AppCompat = 2131296344;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131296345;
    public static final int Base_V21_Theme_AppCompat_Light = 2131296346;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131296347;
    public static final int Base_V22_Theme_AppCompat = 2131296381;
    public static final int Base_V22_Theme_AppCompat_Light = 2131296382;
    public static final int Base_V23_Theme_AppCompat = 2131296385;
    public static final int Base_V23_Theme_AppCompat_Light = 2131296386;
    public static final int Base_V7_Theme_AppCompat = 2131296422;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131296423;
    public static final int Base_V7_Theme_AppCompat_Light = 2131296424;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131296425;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131296426;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131296427;
    /**
     * The Base_Widget_AppCompat_ fields run to the Base_Widget_AppCompat_Toolbar_Button_Navigation
     * line, with values spread between 2131296256 and 2131296443.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131296428;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131296429;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131296430;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131296348;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131296349;
    public static final int Base_Widget_AppCompat_ActionButton = 2131296350;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131296351;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131296352;
    public static final int Base_Widget_AppCompat_ActionMode = 2131296431;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131296432;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131296286;
    public static final int Base_Widget_AppCompat_Button = 2131296353;
    /**
     * Base_Widget_AppCompat_ButtonBar is 2131296357, but
     * Base_Widget_AppCompat_ButtonBar_AlertDialog on the next line is 2131296434.
     * Base_Widget_AppCompat_Button_ButtonBar_AlertDialog, four lines further down, is 2131296433,
     * one below it and not near 2131296357.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131296357;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131296434;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131296354;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131296355;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296433;
    /**
     * Base_Widget_AppCompat_Button_Colored is 2131296387. It falls outside the
     * 2131296353–2131296356 run of its Button_ neighbours, next to the RatingBar_Indicator and
     * RatingBar_Small values (2131296388, 2131296389) further down.
     */
    public static final int Base_Widget_AppCompat_Button_Colored = 2131296387;
    public static final int Base_Widget_AppCompat_Button_Small = 2131296356;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131296358;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131296359;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131296435;
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle holds 2131296256, the smallest value declared in
     * this class. Its _Common field on the next line is 2131296436, 180 higher.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131296256;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131296436;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131296360;
    public static final int Base_Widget_AppCompat_EditText = 2131296287;
    public static final int Base_Widget_AppCompat_ImageButton = 2131296361;
    /**
     * The Base_Widget_AppCompat_Light_ fields split into two value runs. The ActionBar, Solid and
     * TabBar fields take 2131296437–439, while TabText through PopupMenu_Overflow take
     * 2131296362–366.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131296437;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131296438;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131296439;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131296362;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296363;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131296364;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131296365;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131296366;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131296367;
    public static final int Base_Widget_AppCompat_ListView = 2131296368;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131296369;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131296370;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131296371;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131296372;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131296440;
    /**
     * Base_Widget_AppCompat_ProgressBar and its _Horizontal variant take 2131296277 and
     * 2131296278. They sit just after the Base_V11_ pair (2131296275, 276), far below the
     * surrounding Base_Widget_ values.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 2131296277;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131296278;
    public static final int Base_Widget_AppCompat_RatingBar = 2131296373;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131296388;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131296389;
    public static final int Base_Widget_AppCompat_SearchView = 2131296441;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131296442;
    public static final int Base_Widget_AppCompat_SeekBar = 2131296374;
    public static final int Base_Widget_AppCompat_Spinner = 2131296375;
    /**
     * Base_Widget_AppCompat_Spinner_Underlined is 2131296259, one of the few values in this class
     * below 2131296260. Its neighbour Base_Widget_AppCompat_Spinner is 2131296375.
     */
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131296259;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131296376;
    public static final int Base_Widget_AppCompat_Toolbar = 2131296443;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131296377;
    /**
     * Eleven fields from CustomActionBarTextStyle to MyDialogStyle take consecutive values in
     * declaration order, from 2131296444 up to 2131296454. Inserting a field into this stretch
     * without renumbering would break that one-per-line pattern, which a value range check might
     * rely on.
     */
    public static final int CustomActionBarTextStyle = 2131296444;
    public static final int DarkActionBarTitleTextStyle = 2131296445;
    public static final int DarkBaseActionBarStyle = 2131296446;
    public static final int DarkBaseActionBarTheme = 2131296447;
    public static final int DarkOverlayActionBarTheme = 2131296448;
    public static final int LightActionBarTitleTextStyle = 2131296449;
    public static final int LightBaseActionBarStyle1 = 2131296450;
    public static final int LightBaseActionBarTheme1 = 2131296451;
    public static final int LightSubTitleTextStyle = 2131296452;
    public static final int MYActionBarTheme = 2131296453;
    public static final int MyDialogStyle = 2131296454;
    /**
     * The Platform_ fields scatter across the range. Platform_AppCompat and _Light take 2131296279
     * and 280; the Platform_ThemeOverlay_ trio takes 378 to 380; Platform_V11_ takes 281 and 282;
     * Platform_V14_ takes 289 and 290; and Platform_Widget_AppCompat_Spinner takes 283.
     */
    public static final int Platform_AppCompat = 2131296279;
    public static final int Platform_AppCompat_Light = 2131296280;
    public static final int Platform_ThemeOverlay_AppCompat = 2131296378;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131296379;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131296380;
    public static final int Platform_V11_AppCompat = 2131296281;
    public static final int Platform_V11_AppCompat_Light = 2131296282;
    public static final int Platform_V14_AppCompat = 2131296289;
    public static final int Platform_V14_AppCompat_Light = 2131296290;
    public static final int Platform_Widget_AppCompat_Spinner = 2131296283;
    /**
     * The RtlOverlay_ fields take 2131296296 to 2131296307, but not in declaration order.
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon, at 2131296307, is declared before the five
     * Search_DropDown fields, which hold 2131296302 to 2131296306.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131296296;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131296297;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131296298;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131296299;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131296300;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131296301;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131296307;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131296302;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131296303;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131296304;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131296305;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131296306;
    /**
     * The two RtlUnderlay_ fields take 2131296308 and 2131296309. They continue directly from the
     * highest RtlOverlay_ value, 2131296307, so 2131296296 to 2131296309 is one unbroken block of
     * 14 values.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131296308;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131296309;
    /**
     * The TextAppearance_AppCompat_ fields from here to
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem climb by one per line. The first is
     * 2131296455 and the last is 2131296498: 43 lines apart and 43 values apart.
     */
    public static final int TextAppearance_AppCompat = 2131296455;
    public static final int TextAppearance_AppCompat_Body1 = 2131296456;
    public static final int TextAppearance_AppCompat_Body2 = 2131296457;
    public static final int TextAppearance_AppCompat_Button = 2131296458;
    public static final int TextAppearance_AppCompat_Caption = 2131296459;
    public static final int TextAppearance_AppCompat_Display1 = 2131296460;
    public static final int TextAppearance_AppCompat_Display2 = 2131296461;
    public static final int TextAppearance_AppCompat_Display3 = 2131296462;
    public static final int TextAppearance_AppCompat_Display4 = 2131296463;
    public static final int TextAppearance_AppCompat_Headline = 2131296464;
    public static final int TextAppearance_AppCompat_Inverse = 2131296465;
    public static final int TextAppearance_AppCompat_Large = 2131296466;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131296467;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131296468;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131296469;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296470;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296471;
    public static final int TextAppearance_AppCompat_Medium = 2131296472;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131296473;
    public static final int TextAppearance_AppCompat_Menu = 2131296474;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131296475;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131296476;
    public static final int TextAppearance_AppCompat_Small = 2131296477;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131296478;
    public static final int TextAppearance_AppCompat_Subhead = 2131296479;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131296480;
    public static final int TextAppearance_AppCompat_Title = 2131296481;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131296482;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296483;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296484;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296485;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296486;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296487;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296488;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131296489;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296490;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131296491;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131296492;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131296493;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131296494;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296495;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296496;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131296497;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296498;
    /**
     * The five TextAppearance_StatusBar_EventContent fields drop back to 2131296291–2131296295,
     * between Platform_V14_AppCompat_Light (2131296290) and RtlOverlay_DialogWindowTitle_AppCompat
     * (2131296296). The three TextAppearance_Widget_AppCompat_ fields that follow resume the
     * higher run at 2131296499.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131296291;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131296292;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131296293;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131296294;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131296295;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296499;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296500;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296501;
    /**
     * The ThemeOverlay_AppCompat_ fields are declared before the Theme_AppCompat_ ones but hold
     * larger values, 2131296516 to 2131296520. The Theme_ fields below them top out at 2131296515.
     */
    public static final int ThemeOverlay_AppCompat = 2131296516;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131296517;
    public static final int ThemeOverlay_AppCompat_Dark = 2131296518;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131296519;
    public static final int ThemeOverlay_AppCompat_Light = 2131296520;
    public static final int Theme_AppCompat = 2131296502;
    public static final int Theme_AppCompat_CompactMenu = 2131296503;
    /**
     * The seven Theme_AppCompat_DayNight_ fields hold 2131296260 to 2131296266, far below the
     * other Theme_AppCompat_ values, which start at 2131296502. Within them, Dialog_Alert
     * (2131296263) and Dialog_MinWidth (2131296264) are declared after DialogWhenLarge
     * (2131296265).
     */
    public static final int Theme_AppCompat_DayNight = 2131296260;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131296261;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131296262;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131296265;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131296263;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131296264;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131296266;
    public static final int Theme_AppCompat_Dialog = 2131296504;
    /**
     * Theme_AppCompat_DialogWhenLarge is 2131296507, after the three Dialog values 504 to 506,
     * although it is declared before Dialog_Alert and Dialog_MinWidth. The Light_ group below
     * repeats this pattern, with Light_DialogWhenLarge at 513 after 510 to 512.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131296507;
    public static final int Theme_AppCompat_Dialog_Alert = 2131296505;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131296506;
    public static final int Theme_AppCompat_Light = 2131296508;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131296509;
    public static final int Theme_AppCompat_Light_Dialog = 2131296510;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131296513;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131296511;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131296512;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131296514;
    public static final int Theme_AppCompat_NoActionBar = 2131296515;
    /**
     * The Widget_AppCompat_ fields use 70 values, from 2131296521 to 2131296590, one per line in
     * total but not in strict declaration order. Widget_AppCompat_ButtonBar (2131296538) and its
     * _AlertDialog field (539) are declared before the Button_Borderless to Button_Small fields,
     * which hold 533 to 537.
     */
    public static final int Widget_AppCompat_ActionBar = 2131296521;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131296522;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131296523;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131296524;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131296525;
    public static final int Widget_AppCompat_ActionButton = 2131296526;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131296527;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131296528;
    public static final int Widget_AppCompat_ActionMode = 2131296529;
    public static final int Widget_AppCompat_ActivityChooserView = 2131296530;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131296531;
    public static final int Widget_AppCompat_Button = 2131296532;
    public static final int Widget_AppCompat_ButtonBar = 2131296538;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131296539;
    public static final int Widget_AppCompat_Button_Borderless = 2131296533;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131296534;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296535;
    public static final int Widget_AppCompat_Button_Colored = 2131296536;
    public static final int Widget_AppCompat_Button_Small = 2131296537;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131296540;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131296541;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131296542;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131296543;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131296544;
    public static final int Widget_AppCompat_EditText = 2131296545;
    public static final int Widget_AppCompat_ImageButton = 2131296546;
    public static final int Widget_AppCompat_Light_ActionBar = 2131296547;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131296548;
    /**
     * The Light_ fields ending in _Inverse each take the value one above their plain partner. For
     * example, Widget_AppCompat_Light_ActionBar_Solid is 2131296548 and its _Inverse is
     * 2131296549; TabBar 550 pairs with 551, TabText 552 with 553, and TabView 554 with 555.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131296549;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131296550;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131296551;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131296552;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296553;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131296554;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131296555;
    public static final int Widget_AppCompat_Light_ActionButton = 2131296556;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131296557;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131296558;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131296559;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131296560;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131296561;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131296562;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131296563;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131296564;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131296565;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131296566;
    public static final int Widget_AppCompat_Light_SearchView = 2131296567;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131296568;
    public static final int Widget_AppCompat_ListPopupWindow = 2131296569;
    public static final int Widget_AppCompat_ListView = 2131296570;
    public static final int Widget_AppCompat_ListView_DropDown = 2131296571;
    public static final int Widget_AppCompat_ListView_Menu = 2131296572;
    public static final int Widget_AppCompat_PopupMenu = 2131296573;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131296574;
    public static final int Widget_AppCompat_PopupWindow = 2131296575;
    public static final int Widget_AppCompat_ProgressBar = 2131296576;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131296577;
    public static final int Widget_AppCompat_RatingBar = 2131296578;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131296579;
    public static final int Widget_AppCompat_RatingBar_Small = 2131296580;
    public static final int Widget_AppCompat_SearchView = 2131296581;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131296582;
    public static final int Widget_AppCompat_SeekBar = 2131296583;
    public static final int Widget_AppCompat_Spinner = 2131296584;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131296585;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131296586;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131296587;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131296588;
    public static final int Widget_AppCompat_Toolbar = 2131296589;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131296590;
    /**
     * The lowercase-named fields from about_image_style to zan_style rise by exactly one per line.
     * They run from 2131296591 to 2131296660 across 70 declarations, each one above the previous,
     * so they are the only long stretch here where file order and value order agree.
     */
    public static final int about_image_style = 2131296591;
    public static final int about_layout_style = 2131296592;
    public static final int about_line_style = 2131296593;
    public static final int about_text_style = 2131296594;
    public static final int apply_info_edittext_margin_style = 2131296595;
    public static final int apply_info_edittext_style = 2131296596;
    public static final int apply_info_layout_style = 2131296597;
    public static final int apply_info_text_view_padding_style = 2131296598;
    public static final int apply_info_text_view_style = 2131296599;
    public static final int avatar_preview = 2131296600;
    public static final int bind_card_edit_style = 2131296601;
    public static final int bind_card_edit_title_style = 2131296602;
    public static final int bind_card_inf_style = 2131296603;
    public static final int blue_bottom_line_edit_text_style = 2131296604;
    public static final int button_style = 2131296605;
    public static final int comm_tab_style = 2131296606;
    public static final int comment_star_style = 2131296607;
    public static final int common_margin_style = 2131296608;
    public static final int common_title_style = 2131296609;
    public static final int custom_button_style = 2131296610;
    public static final int custom_dialog = 2131296611;
    public static final int custom_dialog_message_text_style = 2131296612;
    public static final int dialog_button_text_style = 2131296613;
    public static final int dialog_default_style = 2131296614;
    public static final int dialog_message_text_style = 2131296615;
    public static final int dialog_title_text_style = 2131296616;
    public static final int discount_label_style = 2131296617;
    public static final int easy_dialog_edit_text_style = 2131296618;
    public static final int easy_dialog_style = 2131296619;
    public static final int fade_animation = 2131296620;
    public static final int grid_view = 2131296621;
    /**
     * home_button and its numbered variants home_button1 to home_button4 hold 2131296622 to
     * 2131296626, in that order.
     */
    public static final int home_button = 2131296622;
    public static final int home_button1 = 2131296623;
    public static final int home_button2 = 2131296624;
    public static final int home_button3 = 2131296625;
    public static final int home_button4 = 2131296626;
    public static final int horizontal_deep_thick_divider = 2131296627;
    public static final int horizontal_light_thin_divider = 2131296628;
    public static final int horizontal_line_style = 2131296629;
    public static final int kit_activityAnimation = 2131296630;
    public static final int kit_progress_dialog = 2131296631;
    public static final int list_view = 2131296632;
    public static final int load_list_view_style = 2131296633;
    public static final int login_edit_style = 2131296634;
    public static final int margin_grid_view_style = 2131296635;
    /**
     * mystyle is 2131296636, placed between margin_grid_view_style (2131296635) and
     * no_margin_grid_view_style (2131296637) by its position in the list.
     */
    public static final int mystyle = 2131296636;
    public static final int no_margin_grid_view_style = 2131296637;
    public static final int no_zan_style = 2131296638;
    public static final int person_info_style = 2131296639;
    public static final int person_item_layout_style = 2131296640;
    public static final int person_item_text_style = 2131296641;
    public static final int person_item_title_style = 2131296642;
    public static final int pop_animation = 2131296643;
    public static final int publish_industy_cell = 2131296644;
    public static final int radius_custom_button_style = 2131296645;
    public static final int ring_star_new_style = 2131296646;
    public static final int ring_star_style = 2131296647;
    public static final int scroll_view = 2131296648;
    public static final int sdk_share_dialog = 2131296649;
    public static final int search_button2 = 2131296650;
    public static final int search_button3 = 2131296651;
    public static final int shareDialogTheme = 2131296652;
    public static final int tab_line_style = 2131296653;
    public static final int tab_text_style = 2131296654;
    public static final int transparent_dialog_style = 2131296655;
    public static final int verification_code_style = 2131296656;
    public static final int vertical_line_style = 2131296657;
    public static final int zan_common_style = 2131296658;
    public static final int zan_layout_style = 2131296659;
    /**
     * zan_style holds 2131296660, the largest value in the class. That leaves 2147483647 −
     * 2131296660 = 16186987 below Integer.MAX_VALUE, so int arithmetic on these values, such as
     * adding an offset, overflows only past that margin.
     */
    public static final int zan_style = 2131296660;
}
