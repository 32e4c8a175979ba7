/*
 * Sorts strings by the first character of CharacterParser's spelling of each one. Any string that
 * begins with one particular character is first swapped for a fixed substitute. getInstance
 * creates one shared comparator on its first call and returns that same object on every later
 * call.
 */
package todaynews.iseeyou.com.commonlib.Utils;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {
    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(String o1, String o2) {
        String str1;
        String str2;
        // Such a string is replaced whole by the substitute, so its remaining characters never
        // reach the spelling lookup.
        if (o1.startsWith("\u91cd")) {
            if (o2.startsWith("\u91cd")) {
                str1 = "\u4ece";
                str2 = "\u4ece";
            } else {
                str1 = "\u4ece";
                str2 = o2;
            }

        } else if (o2.startsWith("\u91cd")) {
            str1 = o1;
            str2 = "\u4ece";
        } else {
            str1 = o1;
            str2 = o2;
        }

        // Equal first letters compare equal; empty spellings throw on charAt(0).
        char first1 = CharacterParser.getInstance().getSpelling(str1).charAt(0);
        char first2 = CharacterParser.getInstance().getSpelling(str2).charAt(0);
        // Only the first char decides the sign, following char order; for example, 'b' against 'a'
        // gives 1.
        if (first1 == first2) {
            return 0;
        } else if (first1 > first2) {
            return 1;
        } else {
            return -1;
        }

    }
}
