/*
 * Holds the Arabic counterpart of the English EWT message table, using the same keys with
 * translated values. ResourceBundle.getBundle picks this class for an Arabic locale because of its
 * _ar suffix, and it links the English base bundle as its parent, so any key absent here is
 * resolved from the English table. COLORCHOICE.AUTOMATIC is one such key: it is in the English
 * table but not in this one, so Arabic users see "&Automatic". The color channel labels such as
 * "&R:", "&G:" and "&B:", and every placeholder, keep their Latin form, so callers pass the same
 * arguments for either language.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection through its implicit no-argument
 * constructor, so the class has to stay public and keep that constructor accessible, or lookup for
 * Arabic locales silently falls back to the base bundle.
 */
public class JEWTBundle_ar extends ListResourceBundle
{
  /**
   * Returns the shared static array as is, in the same way as the English bundle. The parent link
   * that supplies missing keys is set by ResourceBundle.getBundle, not here, so an instance built
   * directly with new has no English fallback and throws MissingResourceException for absent keys
   * such as COLORCHOICE.AUTOMATIC.
   */
  public Object[][] getContents()
  {
    // Each translated value keeps the placeholder indices of its English twin, so one argument
    // array serves both languages. For example, WIZARD.TITLE_OTHER formatted with "Setup", 2, 5,
    // "Options" puts "Setup" first and "Options" after the colon, with the step numbers 2 and 5 in
    // between.
    return contents;
  }

  // Contents
  static final Object[][] contents =
   {
        {"WIZARD.TITLE_FINISH", "{0} - إنهاء"},
        {"COLORCHOOSER.COLOR_SELECTOR", "محدد اللون:"},
        {"PAGEITEM.SELECT_DIALOG_TITLE","اختيار قيمة"},
        {"FONTPANE.SIZE", "ال&حجم:"},
        {"PIVOT.MENU_SWAP", "تبديل بـ"},
        {"WIZARD.TITLE_DASH", "{0} - {1}"},
        {"FONTPANE.SEMI_CONDENSED", "شبه مكثف"},
        {"FONTPANE.JUSTIFY_END", "نهاية"},
        {"COLORCHOOSER.BRIGHTNESS_LABEL", "درجة الإ&ضاءة:"},
        {"COLORPALETTE.COLOR_NAME", "اسم اللون:"},
        {"PIVOT.MENU_AFTER", "بعد {0}"},
        {"FONTPANE.CONDENSED", "مكثف"},
        {"FONTPANE.BORDER_COLOR", "&الحد:"},
        {"COLORCHOOSER.HUE_DESCRIPTION", "تدرج الألوان"},
        {"SHUTTLE.REMOVE_ALL",  "إزالة الكل"},
        {"FONTPANE.JUSTIFY_MIDDLE", "وسط"},
        {"FONTPANE.JUSTIFY_START", "بدء"},
        {"FONTPANE.JUSTIFY_CENTER", "مركز"},
        {"COLORCHOOSER.HTML_LABEL", "HTML سداس&ي عشر:"},
        {"SHUTTLE.COPY", "نسخ"},
        {"COLORCHOOSER.BLUE_LABEL", "&B:"},
        {"WIZARD.SHOW_AGAIN_TEXT", "&عرض هذه الصفحة في المرة القادمة"},
        {"PIVOT.MENU_BEFORE", "قبل {0}"},
        {"PIVOT.MENU_ROW", "رأس الصف"},
        {"PIVOT.MENU_COLUMN", "رأس العمود"},
        {"FONTPANE.JUSTIFY_FULL", "ضبط"},
        {"FONTPANE.STYLE", "النمط:"},
        {"COLORCHOOSER.GREEN_LABEL", "&G:"},
        {"COLORCHOOSER.BLUE_DESCRIPTION", "أزرق"},
        {"COLORPALETTE.EDIT_COLOR", "&تحرير اللون المخصص..."},
        {"COLORPALETTE.COLOR_PALETTE_TITLE", "محرر لوحة الألوان"},
        {"FONTPANE.ITALIC", "مائل"},
        {"WIZARD.TITLE_OTHER", "{0} - الخطوة {1,number,integer} لـ {2,number,integer}: {3}"},
        {"FONTPANE.ALIGNMENT", "محاذاة"},
        {"SHUTTLE.REORDER_DOWN", "نقل الاختيار لأسفل"},
        {"FONTPANE.UNDERLINE", "مسطر"},
        {"FONTPANE.EXAMPLE_TEXT", "أبجد هوز"},
        {"COLORCHOOSER.GREEN_DESCRIPTION", "أخضر"},
        {"COLORCHOOSER.TITLE", "القائم باختيار اللون"},
        {"FONTPANE.FONT", "ال&بنط:"},
        {"WIZARD.FINISH", "إن&هاء"},
        {"FONTPANE.JUSTIFY_TOP", "أعلى"},
        {"COLORCHOOSER.SAT_DESCRIPTION", "الإشباع"},
        {"COLORPALETTE.NO_COLOR", "بلا لون"},
        {"FONTPANE.EXAMPLE", "مثال:"},
        {"FONTPANE.EXPANDED", "موسع"},
        {"SHUTTLE.COPY_ALL", "نسخ الكل"},
        {"COLORCHOOSER.LUM_DESCRIPTION", "السطوع"},
        {"FONTPANE.STRIKETHRU", "يتوسطه خط"},
        {"FONTPANE.JUSTIFY_RIGHT", "يمين"},
        {"WIZARD.TITLE_WELCOME", "{0} - مرحبًا"},
        {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
        {"COLORCHOOSER.HUE_LABEL", "تدر&ج الألوان:"},
        {"FONTPANE.WIDTH", "م&سافات"},
        {"WIZARD.APPLY", "&تطبيق"},
        {"COLORCHOICE.NO_COLOR", "&شفاف"},
        {"COLORCHOOSER.SELECTED_COLOR", "اللون المختار:"},
        {"FONTPANE.TEXT_COLOR", "&نص:"},
        {"SHUTTLE.MOVE", "نقل"},
        {"CANCEL", "إلغاء"},
        {"COLORCHOOSER.SAT_LABEL", "الت&شبع:"},
        {"WIZARD.PREV", "ال&سابق"},
        {"PIVOT.MENU_PIVOT", "إنشاء جدول محوري لـ"},
        {"COLORCHOOSER.RED_DESCRIPTION", "أحمر"},
        {"COLORCHOOSER.YELLOW_DESCRIPTION", "أصفر"},
        {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
        {"COLORCHOOSER.COLOR_NAME", "اسم اللو&ن:"},
        {"SHUTTLE.REMOVE", "إزالة"},
        {"FONTPANE.JUSTIFY_BOTTOM", "أسفل"},
        {"FONTPANE.BOLD", "أسود عريض"},
        {"FONTPANE.BACKGROUND_COLOR", "&الخلفية:"},
        {"FONTPANE.NORMAL", "طبيعي"},
        {"PAGEITEM.SELECT_LABEL", "اختيار &قيمة لـ {0}:"},
        {"SHUTTLE.MOVE_ALL", "نقل الكل"},
        {"WIZARD.HELP", "&تعليمات"},
        {"FONTPANE.SUBSCRIPT", "منخفض"},
        {"COLORPALETTE.AVAILABLE_COLORS", "الألوان &المتاحة"},
        {"OK", "موافق"},
        {"COLORCHOOSER.ORIGINAL_COLOR", "اللون الأصلي:"},
        {"COLORCHOICE.EDIT_COLOR", "&تحرير…"},
        {"FONTPANE.JUSTIFY_LEFT", "يسار"},
        {"FONTDIALOG.TITLE", "القائم باختيار البنط"},
        {"COLORPALETTE.TOOLTIP", "أحمر: {0,number,integer}، أخضر: {1,number,integer}، أزرق: {2,number,integer}"},
        {"WIZARD.CANCEL", "إلغاء"},
        {"COLORPALETTE.CUSTOM_COLORS", "الألوان ا&لمخصصة"},
        {"COLORCHOOSER.MAGENTA_DESCRIPTION", "أرجواني"},
        {"FONTPANE.SEMI_EXPANDED", "شبه موسع"},
        {"FONTPANE.SUPERSCRIPT", "مرتفع"},
        {"PIVOT.MENU_PAGING", "عمل صفحات للمكون"},
        {"WIZARD.NEXT", "التال&ي"},
        {"SHUTTLE.REORDER_UP", "نقل الاختيار لأعلى"},
        {"COLORCHOOSER.CYAN_DESCRIPTION", "سماوي"},
        {"FONTPANE.SHOW_ACTUAL", "ال&حجم الفعلي للبنط"},
        {"COLORCHOOSER.RED_LABEL", "&R:"},
        {"COLORCHOOSER.CYAN_LABEL", "&C:"},
        {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "درجة الإضاءة:"},
        {"HELP", "&تعليمات"},
        {"PIVOT.MENU_LEVEL", "المستوي {0}"},
        {"COLORCHOOSER.LUM_LABEL", "الس&طوع:"},
        {"WIZARD.WELCOME", "مرحبًا"},
    {"FONTPANE.COLOR", "لون"}
   };
}
