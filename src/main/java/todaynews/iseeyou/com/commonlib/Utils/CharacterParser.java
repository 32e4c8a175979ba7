/*
 * Turns Chinese text into pinyin through pinyin4j. It uses one shared instance whose output format
 * is set once in the constructor to lower case with no tone marks.
 */
package todaynews.iseeyou.com.commonlib.Utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * Lower-case pinyin without tones, first reading of each character; other characters stay as
     * they are.
     */
    public String getSpelling(String chs) {
        StringBuilder spelling = new StringBuilder();
        try {
            for (char c : chs.toCharArray()) {
                // Returns null for characters that are not Chinese, so "中a" becomes "zhonga"; a
                // character with several readings keeps only the first.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
                spelling.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format is fixed in the constructor, so this checked exception is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
        return spelling.toString();
    }
}
