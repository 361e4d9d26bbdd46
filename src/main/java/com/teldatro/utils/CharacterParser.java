package com.teldatro.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin (lower case, no tones), so names can be sorted and grouped by
 * letter. Characters with no pinyin are kept as they are.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The pinyin of every character of {@code chs}, joined, e.g. "门店A" gives "mendianA". */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] spells = null;
            if (c > 128) {
                try {
                    spells = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    spells = null;
                }
            }
            if (spells != null && spells.length > 0) {
                buffer.append(spells[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
