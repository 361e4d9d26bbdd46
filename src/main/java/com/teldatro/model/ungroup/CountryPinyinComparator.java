/*
 * Orders Country objects by their sort letter so that "@" entries come first, "#" entries come
 * last, and all other letters follow String.compareTo order.
 */
package com.teldatro.model.ungroup;

import java.util.Comparator;

/**
 * ================================================
 * 排序规则
 * ================================================
 */
public class CountryPinyinComparator implements Comparator<Country> {
    @Override
    public int compare(Country lhs, Country rhs) {
        if (lhs.getSortLetter().equals(rhs.getSortLetter())) {
            return 0;
        }
        // Only differing letters reach this point, so "@" against "B" gives -1, while "B" against
        // "@" falls to the next branch and gives 1.
        if (lhs.getSortLetter().equals("@")
                || rhs.getSortLetter().equals("#")) {
            return -1;
        } else if (lhs.getSortLetter().equals("#")
                || rhs.getSortLetter().equals("@")) {
            return 1;
        } else {
            return lhs.getSortLetter().compareTo(rhs.getSortLetter());
        }

    }

}
